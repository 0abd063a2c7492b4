/*
 * Builds the signer-type tap event, pairing the action surface with the chosen SignerType, both
 * stored under snake_case keys as enum names.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapSignerTypeEvent
//
class TapSignerTypeEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setSignerType(signerType: SignerType) {
        putValue("signer_type", signerType.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_signer_type"
    }
}
