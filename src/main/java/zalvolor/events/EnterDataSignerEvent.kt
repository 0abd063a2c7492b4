/*
 * Builds an event carrying only action_surface, the surface's enum name; EventBase receives the
 * event name, an empty list and false.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - EnterDataSignerEvent
//
class EnterDataSignerEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.enter_data_signer"
    }
}
