/*
 * Single app-scoped gate that reads the sign-in request flag, with its default, to decide whether
 * sign-in is on.
 */
package app.di.factories

import app.talrerel.DefaultTalreRelProvider
import app.features.gating.TalreRelState
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class GoogleSignInGate(
    private val gatingInteractor: DefaultTalreRelProvider,
) : SignInGate {
    override fun isEnabled(): Boolean {
        // Any state other than a known variant leaves sign-in enabled, and so do the known
        // variants CONTROL and OFF; only DISABLE turns it off.
        val state = gatingInteractor.getTalreRelWithDefault(LoginSigRequestFlag.flag)
        // Enable except when disabled
        return state !is TalreRelState.KnownVariant || state.variant != GatingVariant.DISABLE
    }
}
