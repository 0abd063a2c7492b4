/*
 * Builds the upgrade-account tap event; only action_surface is set here, as the enum name such as
 * SIGNATURE_REQUESTS_LEFT_BANNER.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapUpgradeAccountEvent
//
class TapUpgradeAccountEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_upgrade_account"
    }
}
