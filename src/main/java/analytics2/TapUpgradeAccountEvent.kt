package analytics2

import analytics.events.EventBase
import le.H_2

/**
 * Logged as hs_overview.tap_upgrade_account, carrying only the action surface.
 */
class TapUpgradeAccountEvent : EventBase(
    "hs_overview.tap_upgrade_account",
    H_2.a,
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
