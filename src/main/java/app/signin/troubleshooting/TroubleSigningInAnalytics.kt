/*
 * Implements TroubleSigningInLogger by logging one analytics event for each trouble-signing-in
 * action through the imported RequestConfigurer, aliased HoustonClient. One instance is kept for
 * each AppScope.
 */
package app.signin.troubleshooting

import provider.RequestConfigurer as HoustonClient
import app.analytics.events.SelectHavingTroubleSigningInEvent
import app.analytics.events.SelectLoginViaEmailEvent
import app.analytics.events.SelectLoginViaSsoEvent
import analytics.log
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
internal class TroubleSigningInAnalytics constructor(
    private val analyticsLoggers: HoustonClient
) : TroubleSigningInLogger {
    override fun logHelpOpened() {
        SelectHavingTroubleSigningInEvent().log(analyticsLoggers)
    }

    /**
     * The secondary option is recorded as the login-via-email event.
     */
    override fun logSecondaryOption() {
        SelectLoginViaEmailEvent().log(analyticsLoggers)
    }

    /**
     * The phone option is recorded as the login-via-SSO event, which fits the view model sending
     * option 1 to RequiresSso.
     */
    override fun logPhoneOption() {
        SelectLoginViaSsoEvent().log(analyticsLoggers)
    }
}
