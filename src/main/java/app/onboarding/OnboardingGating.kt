package app.onboarding

/**
 * The onboarding gate of the home screen: when on, home always shows its sections (empty ones
 * too), the Compose create button and the doc upload welcome screen.
 */
class OnboardingGating(private val enabled: Boolean) {
    fun isEnabled(): Boolean = enabled

    fun shouldLaunchCompose(): Boolean = enabled
}
