/*
 * Reducer that clears the error field and leaves every other field of the state unchanged.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal object ResetReducer : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(error = null)
    }
}
