package providers

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.userleap.SurveyState

/**
 * A wrapper around surveying platforms.
 */
interface SurveyClient {
    fun configure(context: Context, environmentId: String)

    fun track(eventKey: String, closure: (SurveyState) -> Unit)

    fun presentSurveyOnEvent(
        eventName: String,
        activity: FragmentActivity,
        callback: () -> Unit
    ) {
        // The callback runs right after the survey is presented, and only on READY; any other
        // state shows nothing and skips the callback.
        track(eventName) { state ->
            if (state == SurveyState.READY) {
                this.presentSurvey(activity)
                // TODO: Any way to detect when the survey was completed (and not just invoked)?
                callback()
            }
        }
    }

    fun presentSurvey(activity: FragmentActivity)

    fun setUserIdentifier(anonymizedUserId: String)
    fun setVisitorAttribute(key: String, value: Boolean)
    fun setLocale(locale: String)

    fun logout()
}
