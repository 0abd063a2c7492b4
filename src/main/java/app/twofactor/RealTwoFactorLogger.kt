/*
 * Sends the two-factor flow's analytics events through the static EventSender, each together with
 * the injected RequestConfigurer. Each method builds a new event and sends it at once, with one
 * event type per screen action: screen shown, resend, help, code submitted, success and failure.
 */
package app.twofactor

import analytics.AnalyticsSender as EventSender
import app.analytics.events.AuthSucceedTwoFactorAutofillReceived
import app.analytics.events.AuthSucceedTwoFactorSignIn
import app.analytics.events.InitiateTwoFactorSignInEvent
import app.analytics.events.ShownTwoFactorPageEvent
import app.analytics.events.TwoFactorNotReceivedFailure
import app.analytics.events.TwoFactorSignInFailure
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

@SingleIn(AppScope::class)
internal class RealTwoFactorLogger(
    private val analyticsLoggers: RequestConfigurer,
) : TwoFactorLogger {

    override fun logScreenViewed() {
        EventSender.send(ShownTwoFactorPageEvent(), analyticsLoggers)
    }

    override fun logResendClicked() {
        EventSender.send(TwoFactorNotReceivedFailure(), analyticsLoggers)
    }

    override fun logHelpClicked() {
        EventSender.send(AuthSucceedTwoFactorAutofillReceived(), analyticsLoggers)
    }

    override fun logUserIdentified(userId: String) {
        // Only the success event carries data: the signed-in user's id is set on it before it is
        // sent.
        val event = AuthSucceedTwoFactorSignIn().apply {
            setUserId(userId)
        }
        EventSender.send(event, analyticsLoggers)
    }

    override fun logCodeSent() {
        EventSender.send(InitiateTwoFactorSignInEvent(), analyticsLoggers)
    }

    override fun logFailure() {
        EventSender.send(TwoFactorSignInFailure(), analyticsLoggers)
    }
}
