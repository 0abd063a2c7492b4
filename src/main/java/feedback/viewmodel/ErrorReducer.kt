/*
 * Reducer for a failed submission that clears the loading flag and stores the exception as the
 * state's error.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal class ErrorReducer(private val exception: Exception) :
    (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(loading = false, error = exception)
    }
}
