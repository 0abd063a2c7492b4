package app.gating

import app.talrerel.ScopedTalreRelProvider
import app.features.gating.TalreRelState
import app.features.gating.NoAuthTalreRel
import toggle.OnOffSwitch

/**
 * Built once at file load and shared by every provider that reads it.
 */
private val pendingSignatureFlag: NoAuthTalreRel<OnOffSwitch> = NoAuthTalreRel(OnOffSwitch::class.java, "mobile_android_hellosign_pending_your_signature")

/**
 * Reads the pending-signature gate, falling back to [OnOffSwitch.OFF] when no variant is known.
 */
fun ScopedTalreRelProvider.readPendingSignatureStatus(): OnOffSwitch {
    // Any state other than KnownVariant, or a null variant, falls back to OFF.
    return (getTalreRel(pendingSignatureFlag) as? TalreRelState.KnownVariant<*>)?.variant as OnOffSwitch? ?: OnOffSwitch.OFF
}
