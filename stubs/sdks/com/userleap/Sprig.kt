// Stand-in for the Sprig (UserLeap) survey SDK (com.userleap). The survey service is not rebuilt here:
// it keeps the visitor's id, locale and attributes, and no survey is ever ready to show. Only the
// members this app calls.
package com.userleap

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** Whether a survey is ready after an event is tracked. */
enum class SurveyState {
    READY,
    NO_SURVEY,
    DISABLED,
}

object Sprig {
    private var environmentId: String? = null
    private var userIdentifier: String? = null
    private var locale: String? = null
    private val visitorAttributes = LinkedHashMap<String, Any>()

    @JvmStatic
    fun configure(context: Context, environmentId: String) {
        this.environmentId = environmentId
    }

    /** Tells [closure] whether a survey is ready for [eventKey]: never with this stand-in. */
    @JvmStatic
    fun track(eventKey: String, closure: (SurveyState) -> Unit) {
        closure(if (environmentId == null) SurveyState.DISABLED else SurveyState.NO_SURVEY)
    }

    /** Shows the ready survey; there is none, so nothing is shown. */
    @JvmStatic
    fun presentSurvey(activity: FragmentActivity) {
    }

    @JvmStatic
    fun setUserIdentifier(identifier: String) {
        userIdentifier = identifier
    }

    @JvmStatic
    fun setVisitorAttribute(key: String, value: Boolean) {
        visitorAttributes[key] = value
    }

    @JvmStatic
    fun setLocale(locale: String) {
        this.locale = locale
    }

    /** Forgets the visitor. */
    @JvmStatic
    fun logout() {
        userIdentifier = null
        visitorAttributes.clear()
    }
}
