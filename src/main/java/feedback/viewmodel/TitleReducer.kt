package feedback.viewmodel

import app.bugreport.BugReportViewState

/**
 * Reducer that replaces only the state's title with the value given at construction.
 */
internal class TitleReducer(private val title: String) : (BugReportViewState) -> BugReportViewState {
    override fun invoke(state: BugReportViewState): BugReportViewState {
        return state.copy(title = title)
    }
}
