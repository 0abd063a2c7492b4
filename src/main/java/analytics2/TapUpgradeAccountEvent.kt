/*
 * Event hs_overview.tap_upgrade_account, recording only the surface name under the action_surface
 * key.
 */
package analytics2

import analytics.events.EventBase

class TapUpgradeAccountEvent : EventBase(
    "hs_overview.tap_upgrade_account",
    emptyList(),
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
