/*
 * Builds the share-education screen view event; it records just action_surface, the surface's enum
 * name, like the matching tap event.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewShareEducationScreenEvent
//
class ViewShareEducationScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_share_education_screen"
    }
}
