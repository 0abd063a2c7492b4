/*
 * Reducer for a finished submission that clears the loading flag and sets success to true.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal object DismissedReducer : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(loading = false, success = true)
    }
}
