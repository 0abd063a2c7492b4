/*
 * Declares a remote-gated feature flag, keyed by a fixed string, whose value is one of three enum
 * states; each state reports its variant name as its exact constant name.
 */
package app.signin.config

import app.features.gating.NamedVariant
import app.features.gating.NoAuthTalreRel

object SignInFlags {
    @JvmStatic
    val progressiveSignInFlag: NoAuthTalreRel<ProgressiveSignInState> =
        NoAuthTalreRel(
            ProgressiveSignInState::class.java,
            "mobile_activation_android_progressive_signin"
        )

    enum class ProgressiveSignInState : NamedVariant {
        OFF, CONTROL, ON;

        override val caseSensitiveVariantName: String get() {
            return getName()
        }

        override fun getName(): String {
            return this.name
        }
    }
}
