package app.onboarding

import android.content.Context

/**
 * Whether the onboarding value messages were already seen on this device.
 */
interface OnboardingAppStateInteractor {
    fun resetOnboarding()

    fun isOnboardingComplete(): Boolean

    fun completeOnboarding()
}

/**
 * Keeps the onboarding flag in the app's shared preferences, so it outlives the process.
 */
class RealOnboardingAppStateInteractor(context: Context) : OnboardingAppStateInteractor {
    private val prefs = context.getSharedPreferences("onboarding_app_state", Context.MODE_PRIVATE)

    override fun resetOnboarding() {
        prefs.edit().remove(KEY_COMPLETE).apply()
    }

    override fun isOnboardingComplete(): Boolean = prefs.getBoolean(KEY_COMPLETE, false)

    override fun completeOnboarding() {
        prefs.edit().putBoolean(KEY_COMPLETE, true).apply()
    }

    private companion object {
        const val KEY_COMPLETE = "onboarding_complete"
    }
}
