/*
 * Event hs_overview.tap_account_settings whose only added value is the surface name under
 * action_surface.
 */
package analytics2

import analytics.events.EventBase

class TapAccountSettingsEvent : EventBase(
    "hs_overview.tap_account_settings",
    emptyList(),
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
