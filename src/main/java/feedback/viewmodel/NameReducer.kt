/*
 * Reducer that replaces only the state's name with the value given at construction.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal class NameReducer(private val name: String) :
    (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(name = name)
    }
}
