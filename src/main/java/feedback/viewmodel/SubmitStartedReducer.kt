package feedback.viewmodel

import app.bugreport.BugReportViewState

/**
 * Reducer that sets the loading flag when a submission starts and leaves the other fields
 * unchanged.
 */
internal object SubmitStartedReducer : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(loading = true)
    }
}
