/*
 * Reducer that returns a copy of the state with every field unchanged.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal object ClearReducer : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy()
    }
}
