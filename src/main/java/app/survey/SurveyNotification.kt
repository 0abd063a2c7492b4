package app.survey

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import app.logging.Logger2
import java.util.concurrent.CancellationException

/**
 * Small helper class to handle lifecycle of a survey notification.
 * If the delay is cancelled, the [retry] block is executed.
 *
 * @param eventName - the name of the event
 * @param presentSurvey - a block which will be run with the activity once the delay completes
 * @param timeoutMs - how long to wait before attempting to presentSurvey
 * @param retry - a block which is called when the delay is cancelled
 */
data class SurveyNotification(
    val eventName: String,
    val presentSurvey: (FragmentActivity) -> Unit,
    val timeoutMs: Long = 2000,
    var retry: () -> Unit,
) {
    /**
     * Waits timeoutMs, then presents the survey. If the wait is cancelled, retry runs and
     * presentSurvey is skipped.
     */
    suspend fun consumeOrRetry(activity: FragmentActivity) {
        Logger2.debug("HsUserLeap", "Delay starting for $eventName in $activity", null)
        try {
            delay(timeoutMs)
        } catch (e: CancellationException) {
            Logger2.debug("HsUserLeap", "Delay cancelled for $eventName in $activity, retrying", null)
            retry()
            // Rethrowing keeps the cancellation propagating, so the calling coroutine still ends
            // cancelled.
            throw e
        }
        Logger2.debug("HsUserLeap", "Delay completed, presenting $eventName on $activity", null)

        // the delay completed, time to show the survey
        presentSurvey(activity)
    }
}
