/*
 * Builds the skip tap event, whose single property action_surface holds the surface's enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapSkipEvent
//
class TapSkipEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_skip"
    }
}
