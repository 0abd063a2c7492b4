/*
 * Decides whether the pending-signature feature is on: debug builds force OFF, other builds read
 * the remote gate.
 */
package app.gating

import app.scope.AppScope
import build.BuildInfo
import build.BuildType
import app.talrerel.ScopedTalreRelProvider
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import overrides.OverrideAction
import toggle.OnOffSwitch
import toggle.Toggle

@SingleIn(AppScope::class)
class AuthTalreRel(
    private val override: OverrideAction,

    private val buildInfo: BuildInfo,

    private val authFeatureGatingInteractor: ScopedTalreRelProvider,
) : Toggle {
    override val isFeatureEnabled: Boolean
        get() {
            // Debug builds never read the remote gate and report it as off.
            val pendingSignatureStatus: OnOffSwitch = if (buildInfo.buildType == BuildType.DEBUG) {
                // Runs the injected override action first; the OFF result below does not depend on
                // it.
                this.override.apply()
                OnOffSwitch.OFF
            } else {
                // Non-debug builds read the gate, which falls back to OFF when no variant is
                // known.
                authFeatureGatingInteractor.readPendingSignatureStatus()
            }

            return pendingSignatureStatus == OnOffSwitch.ON
        }
}
