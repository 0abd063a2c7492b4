/*
 * Implements SurveyClient by passing each overridden call unchanged to the Sprig singleton, so
 * this class keeps no state of its own. presentSurveyOnEvent is inherited, so a survey is
 * presented only once track reports SurveyState.READY to its closure.
 */
package providers

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.userleap.Sprig
import com.userleap.SurveyState

/**
 * Simplifies invocation of Sprig.
 * @see Sprig
 */
class SprigSurveyClient : SurveyClient {
    /**
     * UserLeapManager.setup calls this on the main dispatcher and then calls setLocale.
     */
    override fun configure(context: Context, environmentId: String) {
        Sprig.configure(context, environmentId)
    }

    override fun track(eventKey: String, closure: (SurveyState) -> Unit) =
        Sprig.track(eventKey, closure)

    override fun presentSurvey(activity: FragmentActivity) =
        Sprig.presentSurvey(activity)

    override fun setUserIdentifier(anonymizedUserId: String) =
        Sprig.setUserIdentifier(anonymizedUserId)

    override fun setVisitorAttribute(key: String, value: Boolean) =
        Sprig.setVisitorAttribute(key, value)

    override fun setLocale(locale: String) = Sprig.setLocale(locale)

    override fun logout() = Sprig.logout()
}
