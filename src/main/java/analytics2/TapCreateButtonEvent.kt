/*
 * Event hs_overview.tap_create_button carrying just the tapped surface, stored as the enum name
 * string.
 */
package analytics2

import analytics.events.EventBase

class TapCreateButtonEvent : EventBase(
    "hs_overview.tap_create_button",
    emptyList(),
    false
) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }
}
