/*
 * Builds the create-first-template tap event, whose only property is the action surface stored
 * under action_surface by enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - TapCreateFirstTemplateEvent
//
class TapCreateFirstTemplateEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.tap_create_first_template"
    }
}
