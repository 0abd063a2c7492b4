/*
 * Outcome of sending feedback: success or one of two failure kinds. The success response is
 * private, so callers learn only that sending succeeded.
 */
package app.request

import api.client.BaseApiException
import feedback.FeedbackErrorException
import feedback.FeedbackResponse

sealed class FeedbackResult {
    data class Success(private val result: FeedbackResponse) : FeedbackResult()
    data class FailureFeedbackError(val exception: FeedbackErrorException) : FeedbackResult()
    data class FailureDbx(val exception: BaseApiException) : FeedbackResult()
}
