/*
 * Builds the add-docs screen view event; its single property is action_surface, stored by enum
 * name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewAddDocsScreenEvent
//
class ViewAddDocsScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_add_docs_screen"
    }
}
