/*
 * Surfaces the progressive sign-in gate as a section; it is always enabled, its title is the
 * literal key, and its icon is the gate.
 */
package app.flags

import core.FeatureGate
import app.signin.config.SignInFlags
import sections.Section

class ProgressiveSigninFlag(
) : Section {
    private val flag = SignInFlags.progressiveSignInFlag
    private val enabled = true
    private val key = "mobile_activation_android_progressive_signin"

    override val isEnabled: Boolean
        get() = enabled

    override val title: String
        get() = key

    override val icon: FeatureGate<*>
        get() = flag
}
