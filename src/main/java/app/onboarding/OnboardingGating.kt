package app.onboarding

import app.features.gating.NoAuthTalreRel
import app.features.gating.TalreRelState
import app.talrerel.ScopedTalreRelProvider
import toggle.OnOffSwitch

/**
 * The onboarding gate of the home screen, one of the user's feature gates: when on, home always shows
 * its sections (empty ones too), the Compose create button and the doc upload welcome screen. Off
 * until the experiment service answers ON.
 */
class OnboardingGating(private val gates: ScopedTalreRelProvider) {
    fun isEnabled(): Boolean = gates.getTalreRel(onboardingFlag).let { it is TalreRelState.KnownVariant && it.variant == OnOffSwitch.ON }

    fun shouldLaunchCompose(): Boolean = isEnabled()

    private companion object {
        val onboardingFlag = NoAuthTalreRel(OnOffSwitch::class.java, "mobile_android_hellosign_onboarding")
    }
}
