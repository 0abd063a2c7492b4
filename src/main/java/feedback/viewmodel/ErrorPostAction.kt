/*
 * State action that ignores the state it receives and applies an ErrorReducer built from the
 * stored exception to the view model.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState

internal class ErrorPostAction(
    private val viewModel: RealFeedbackViewModel,
    private val error: Exception
) : (BugReportViewState) -> Unit {
    override fun invoke(state: BugReportViewState) {
        viewModel.applyStateReducer(ErrorReducer(error))
    }
}
