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

/**
 * Most hooks log SignInWithAppleFailure with isSignup false, and only the fixed errorCode tells
 * those hooks apart.
 */
@SingleIn(AppScope::class)
class RealLoginAnalytics(
    private val analyticsLoggers: RequestConfigurer
) : UpdateResult {
    override fun logAppStart() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10006.0"
            }
            .detach(analyticsLoggers)
    }

    /**
     * Only this hook sends an error domain and request id; a null requestId leaves that field at
     * its default.
     */
    override fun logLoginStart(errorDomain: String?, requestId: String?) {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "2000.0"
                this.errorDomain = errorDomain
                if (requestId != null) {
                    this.requestId = requestId
                }
            }
            .detach(analyticsLoggers)
    }

    /**
     * The login page, signup complete and login complete hooks log their own event types instead.
     */
    override fun logLoginPage() {
        SelectSignInWithAppleEvent().detach(analyticsLoggers)
    }

    override fun logSignupStart() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10007.0"
            }
            .detach(analyticsLoggers)
    }

    override fun logPasswordPage() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10005.0"
            }
            .detach(analyticsLoggers)
    }

    override fun logTwoFactorPage() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10003.0"
            }
            .detach(analyticsLoggers)
    }

    override fun logSignupPage() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10002.0"
            }
            .detach(analyticsLoggers)
    }

    override fun logErrorPage() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10001.0"
            }
            .detach(analyticsLoggers)
    }

    override fun logSignupComplete() {
        SignInWithAppleIdEvent().detach(analyticsLoggers)
    }

    override fun logLoginComplete() {
        SignInWithAppleSavedPasswordEvent().detach(analyticsLoggers)
    }

    override fun logAuthCancel() {
        SignInWithAppleFailure()
            .apply {
                isSignup = false
                errorCode = "10004.0"
            }
            .detach(analyticsLoggers)
    }

    /**
     * This is the only event tied to a user id.
     */
    override fun logUserAction(userId: String) {
        SucceedSignInWithAppleEvent()
            .apply { this.userId = userId }
            .detach(analyticsLoggers)
    }

}
