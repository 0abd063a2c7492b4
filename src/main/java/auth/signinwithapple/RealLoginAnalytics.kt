/*
 * Implements the UpdateResult hooks by building one analytics event per hook and sending it with
 * the analytics log function, imported as detach, through the injected RequestConfigurer. The
 * start, sign-in URL, saved-password and success hooks each send their own event type. Every
 * failure hook sends SignInWithAppleFailure with the signup flag false and a fixed error code
 * string that tells the failures apart. Calls share no state, and there is one instance per app
 * scope.
 */
package auth.signinwithapple

import analytics.log as detach
import app.analytics.events.SelectSignInWithAppleEvent
import app.analytics.events.SignInWithAppleFailure
import app.analytics.events.SignInWithAppleIdEvent
import app.analytics.events.SignInWithAppleSavedPasswordEvent
import app.analytics.events.SucceedSignInWithAppleEvent
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealLoginAnalytics(
    private val analyticsLoggers: RequestConfigurer
) : UpdateResult {
    override fun logTimeout() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                // Each failure hook uses its own code string with a ".0" suffix; timeout is
                // 10006.0 and message errors are 2000.0.
                setErrorCode("10006.0")
            }
            .detach(analyticsLoggers)
    }

    /**
     * Only this hook sends an error domain (the error code) and request id (the message); a null message
     * leaves that field at its default.
     */
    override fun logMessageError(errorCode: String?, message: String?) {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                setErrorCode("2000.0")
                // The error code from the API goes into the error domain field, unlike other
                // hooks, which set only the fixed code.
                setErrorDomain(errorCode)
                if (message != null) {
                    setRequestId(message)
                }
            }
            .detach(analyticsLoggers)
    }

    override fun logStart() {
        // logStart, logSignInUrl and logAppleSignIn send their events without setting any fields.
        SelectSignInWithAppleEvent().detach(analyticsLoggers)
    }

    override fun logClientError() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                // Client errors use 10007.0, distinct from server errors at 10004.0.
                setErrorCode("10007.0")
            }
            .detach(analyticsLoggers)
    }

    override fun logExpiringToken() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                // Expiring-token failures use 10005.0, delivery-required failures use 10003.0 and
                // missing-account failures use 10002.0.
                setErrorCode("10005.0")
            }
            .detach(analyticsLoggers)
    }

    override fun logDeliveryRequired() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                setErrorCode("10003.0")
            }
            .detach(analyticsLoggers)
    }

    override fun logNoAppleAccount() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                setErrorCode("10002.0")
            }
            .detach(analyticsLoggers)
    }

    override fun logUnknownError(message: String?) {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                // Unknown errors use 10001.0.
                setErrorCode("10001.0")
            }
            .detach(analyticsLoggers)
    }

    override fun logSignInUrl() {
        SignInWithAppleIdEvent().detach(analyticsLoggers)
    }

    override fun logAppleSignIn() {
        SignInWithAppleSavedPasswordEvent().detach(analyticsLoggers)
    }

    override fun logServerError() {
        SignInWithAppleFailure()
            .apply {
                setIsSignupFalse()
                setErrorCode("10004.0")
            }
            .detach(analyticsLoggers)
    }

    /**
     * The only non-failure hook that attaches data: the user id.
     */
    override fun logSuccess(userId: String) {
        SucceedSignInWithAppleEvent()
            .apply { setUserId(userId) }
            .detach(analyticsLoggers)
    }

}
