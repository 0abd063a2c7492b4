/*
 * Turns each password reset outcome into its own analytics event and sends it through the shared
 * sender, always passing the injected request configuration. One instance is kept per app scope.
 */
package passwordreset

import analytics.AnalyticsSender as EventLogger
import app.analytics.events.PasswordResetError as PasswordResetErrorEvent
import app.analytics.events.PasswordResetGenericError
import app.analytics.events.PasswordResetInvalidEmail
import app.analytics.events.PasswordResetPageRendered
import app.analytics.events.PasswordResetRequiresSsoEvent
import app.analytics.events.PasswordResetSentEvent
import app.auth7.PasswordResetError
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

@SingleIn(AppScope::class)
class RealPasswordResetAnalytics(
    private val analyticsLoggers: RequestConfigurer
) : PasswordResetLogger {

    override fun logScreenView() {
        EventLogger.log(PasswordResetPageRendered(), analyticsLoggers)
    }

    override fun logApiError(error: PasswordResetError) {
        val event = PasswordResetErrorEvent()
        // The error is recorded as its string form, so the event carries whatever toString yields
        // for that error.
        event.setError("$error")
        EventLogger.log(event, analyticsLoggers)
    }

    override fun logRetryableError() {
        // The retryable case is reported with the SSO-required event.
        EventLogger.log(PasswordResetRequiresSsoEvent(), analyticsLoggers)
    }

    override fun logDbxError() {
        // Generic API failures are reported with the generic error event.
        EventLogger.log(PasswordResetGenericError(), analyticsLoggers)
    }

    override fun logInvalidEmail() {
        EventLogger.log(PasswordResetInvalidEmail(), analyticsLoggers)
    }

    override fun logSuccess() {
        EventLogger.log(PasswordResetSentEvent(), analyticsLoggers)
    }
}
