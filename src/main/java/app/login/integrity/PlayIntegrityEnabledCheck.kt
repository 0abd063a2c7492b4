/*
 * Reports whether Play Integrity is turned on by reading the playIntegrityFeature gate.
 */
package app.login.integrity

import app.talrerel.DefaultTalreRelProvider
import app.features.gating.TalreRelState
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class PlayIntegrityEnabledCheck(
    private val gatingInteractor: DefaultTalreRelProvider,
) : EnabledCheck {
    /**
     * True only when the gate resolves to a known variant equal to ENABLED; OFF or an unknown
     * state gives false.
     */
    override fun isEnabled(): Boolean =
        gatingInteractor.getTalreRelWithDefault(playIntegrityFeature).let { gate ->
            gate is TalreRelState.KnownVariant<*> &&
                gate.variant == PlayIntegrityState.ENABLED
        }
}
