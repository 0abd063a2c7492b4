/*
 * Reducer that replaces only the state's email with the value given at construction.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal class EmailReducer(private val email: String) : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(email = email)
    }
}
