/*
 * Turns login milestones into analytics events and sends each one through the injected
 * RequestConfigurer. Every method builds a fresh event, copies only the non-null optional
 * arguments onto it, then sends it. logEvent records a sign-in failure with a numeric code,
 * logScreenView records the start of a sign-in, and logError records a successful sign-in for a
 * user id.
 */
package auth.login

import analytics.log as send
import app.analytics.events.AuthSucceedSignInWithAppAccount as AuthSucceedSignInWithDbx
import app.analytics.events.InitiateSignInWithAppAccountEvent as InitiateSignInWithDbxEvent
import app.analytics.events.NativeAccountSignInFailure as SignInWithDbxFailure
import app.scope.AppScope
import com.dropbox.common.auth.login.wiring.Source
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

@SingleIn(AppScope::class)
class AnalyticsLoginLogger(
    private val analyticsLoggers: RequestConfigurer
) : LoginAnalytics {

    override fun logEvent(
        code: Double,
        message: String?,
        requestId: String?,
        source: Source?
    ) {
        val event = SignInWithDbxFailure()
        // toString keeps the decimal part, so a code of 10001.0 is sent as the string "10001.0".
        event.setErrorCode(code.toString())
        source?.let { event.setSource(it.name) }
        message?.let { event.setErrorMessage(it) }
        requestId?.let { event.setRequestId(it) }
        event.send(analyticsLoggers)
    }

    override fun logScreenView(source: Source?) {
        val event = InitiateSignInWithDbxEvent()
        source?.let { event.setSource(it.name) }
        event.send(analyticsLoggers)
    }

    /**
     * Sends the sign-in success event with the user id; RealLoginInteractor calls this on
     * AuthResult.Success.
     */
    override fun logError(userId: String, source: Source?) {
        val event = AuthSucceedSignInWithDbx()
        event.setUserId(userId)
        source?.let { event.setSource(it.name) }
        event.send(analyticsLoggers)
    }
}
