/*
 * Builds the select-signers screen view event, whose only property is action_surface, stored as
 * the surface's enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewSelectSignersScreenEvent
//
class ViewSelectSignersScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_select_signers_screen"
    }
}
