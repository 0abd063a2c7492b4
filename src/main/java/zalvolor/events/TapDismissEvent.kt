/*
 * Builds the dismiss tap event; the only property set here is action_surface, holding the
 * surface's enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapDismissEvent
//
class TapDismissEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_dismiss"
    }
}
