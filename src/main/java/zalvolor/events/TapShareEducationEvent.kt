/*
 * Builds the share-education tap event; its one property, action_surface, is the surface's enum
 * name such as HOME_SCREEN.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapShareEducationEvent
//
class TapShareEducationEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_share_education"
    }
}
