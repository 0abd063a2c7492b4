/*
 * Forwards each SSO flow callback to the analytics sender as a matching event, passing the
 * injected request configurer with every log call. The logger keeps no state of its own, so
 * callbacks may arrive in any order.
 */
package sso2

import app.analytics.events.AuthSucceedSso
import app.analytics.events.AuthTapLoginViaSso
import app.analytics.events.InitiateSsoEvent
import app.analytics.events.SsoFailure
import analytics.AnalyticsSender as Analytics
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import provider.RequestConfigurer

@SingleIn(AppScope::class)
class AnalyticsSsoLogger(
    private val analyticsLoggers: RequestConfigurer
) : SsoViewCallbacks {

    override fun onStart() {
        Analytics.log(InitiateSsoEvent(), analyticsLoggers)
    }

    override fun onUsername(userId: String) {
        val event = AuthSucceedSso()
        event.setUserId(userId)
        Analytics.log(event, analyticsLoggers)
    }

    override fun onError(error: SsoError?) {
        val event = SsoFailure()
        // The failure label is a fixed string for the two object errors, the simple class name of
        // the cause for ExceptionError (null when it has no cause), and null when no error is
        // passed.
        event.setError(when (error) {
            SsoError.NoNetwork -> "InvalidEmailException"
            SsoError.Timeout -> "InvalidStateException"
            is SsoError.ExceptionError -> error.cause?.let { it::class.simpleName }
            null -> null
        })
        Analytics.log(event, analyticsLoggers)
    }

    override fun onCancel() {
        Analytics.log(AuthTapLoginViaSso(), analyticsLoggers)
    }
}
