/*
 * Turns each captcha lifecycle callback into a newly built analytics event and logs it through the
 * injected RequestConfigurer. No state is kept between calls, so the callbacks may arrive in any
 * order. Only the error path carries data, which is set on the event before it is logged.
 */
package app.recaptcha

import analytics.log
import app.analytics.events.AuthCaptchaChallengeFailed
import app.analytics.events.CaptchaChallengeSolved
import app.analytics.events.CaptchaError
import app.analytics.events.ShownCaptchaSignInPageEvent
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer
import app.scope.AppScope

@SingleIn(AppScope::class)
class RecaptchaAnalytics(private val analyticsLoggers: RequestConfigurer) : RecaptchaLogger {
    override fun logStart() {
        AuthCaptchaChallengeFailed().log(analyticsLoggers)
    }

    override fun logError(errorType: String, errorDetails: String?) {
        CaptchaError()
            .apply {
                setErrorType(errorType)
                // Details are set only when present; a null leaves the event's details field
                // unset.
                if (errorDetails != null) {
                    setErrorDetails(errorDetails)
                }
            }.log(analyticsLoggers)
    }

    override fun logSuccess() {
        CaptchaChallengeSolved().log(analyticsLoggers)
    }

    override fun logDismiss() {
        ShownCaptchaSignInPageEvent().log(analyticsLoggers)
    }
}
