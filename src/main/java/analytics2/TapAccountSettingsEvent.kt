package analytics2

import analytics.events.EventBase
import le.H_2

/**
 * Logged as hs_overview.tap_account_settings, carrying only the action surface.
 */
class TapAccountSettingsEvent : EventBase(
    "hs_overview.tap_account_settings",
    H_2.a,
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
