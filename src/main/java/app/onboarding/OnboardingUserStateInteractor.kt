package app.onboarding

import android.content.Context

/**
 * What a signed-in user has already done in onboarding: whether the doc upload welcome screen and
 * the create button's tooltip are still to be shown.
 */
interface OnboardingUserStateInteractor {
    /** True until the user has opened the welcome screen or sent a first request. */
    fun shouldShowDocUploadWelcome(): Boolean

    /** True until the user has dismissed the tooltip or sent a first request. */
    fun shouldShowFabTooltip(): Boolean

    /** The welcome screen was shown. */
    fun start()

    /** The create button's tooltip was dismissed. */
    fun dismiss()

    /** A signature request was sent. */
    fun onSignatureSent()

    /** A signature request was created and signed; counts as sent. */
    fun refresh()
}

/**
 * Keeps each user's onboarding state in shared preferences keyed by user id, so it outlives the
 * process and is separate per account.
 */
class RealOnboardingUserStateInteractor(context: Context, userId: String) : OnboardingUserStateInteractor {
    private val prefs = context.getSharedPreferences("onboarding_user_state_$userId", Context.MODE_PRIVATE)

    override fun shouldShowDocUploadWelcome(): Boolean =
        !prefs.getBoolean(KEY_WELCOME_SHOWN, false) && !prefs.getBoolean(KEY_REQUEST_SENT, false)

    override fun shouldShowFabTooltip(): Boolean =
        !prefs.getBoolean(KEY_TOOLTIP_DISMISSED, false) && !prefs.getBoolean(KEY_REQUEST_SENT, false)

    override fun start() {
        prefs.edit().putBoolean(KEY_WELCOME_SHOWN, true).apply()
    }

    override fun dismiss() {
        prefs.edit().putBoolean(KEY_TOOLTIP_DISMISSED, true).apply()
    }

    override fun onSignatureSent() {
        prefs.edit().putBoolean(KEY_REQUEST_SENT, true).apply()
    }

    override fun refresh() = onSignatureSent()

    private companion object {
        const val KEY_WELCOME_SHOWN = "doc_upload_welcome_shown"
        const val KEY_TOOLTIP_DISMISSED = "fab_tooltip_dismissed"
        const val KEY_REQUEST_SENT = "signature_request_sent"
    }
}
