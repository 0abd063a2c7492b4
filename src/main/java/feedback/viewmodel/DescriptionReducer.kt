/*
 * Reducer that replaces only the state's description with the value given at construction.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal class DescriptionReducer(private val description: String) :
    (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(description = description)
    }
}
