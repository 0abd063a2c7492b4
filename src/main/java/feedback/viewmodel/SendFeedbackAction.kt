/*
 * Sends the feedback form held in the state and reports the outcome back to the view model.
 * Success becomes postSuccess, and either failure kind becomes a debug log plus postError.
 */
package feedback.viewmodel

import app.bugreport.BugReportViewState
import app.logging.Logger2
import app.request.FeedbackArgs
import app.request.FeedbackResult

internal class SendFeedbackAction(
    private val viewModel: RealFeedbackViewModel
) : (BugReportViewState) -> Unit {
    override fun invoke(state: BugReportViewState) {
        // Arguments are evaluated in order, so the screenshot is read before getStateDump releases
        // the manager.
        val feedbackResult =
            viewModel.feedbackWebService.send(
                FeedbackArgs(
                    state.title,
                    state.description,
                    state.name,
                    state.email,
                    viewModel.getScreenshot(viewModel.filesDir),
                    viewModel.getStateDump(viewModel.filesDir)
                )
            )
        // Both failure branches log and post the error in the same way; only the log label
        // differs.
        when (feedbackResult) {
            is FeedbackResult.Success -> viewModel.postSuccess()
            is FeedbackResult.FailureFeedbackError -> {
                Logger2.logDebug("sendFeedback FeedbackErrorException:", feedbackResult.exception.localizedMessage, null)
                viewModel.postError(feedbackResult.exception)
            }
            is FeedbackResult.FailureDbx -> {
                Logger2.logDebug("sendFeedback DbxException:", feedbackResult.exception.localizedMessage, null)
                viewModel.postError(feedbackResult.exception)
            }
        }
    }
}
