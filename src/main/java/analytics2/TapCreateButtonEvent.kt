package analytics2

import analytics.events.EventBase
import le.H_2

/**
 * Logged as hs_overview.tap_create_button, carrying only the action surface.
 */
class TapCreateButtonEvent : EventBase(
    "hs_overview.tap_create_button",
    H_2.a,
    false
) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
