/*
 * Builds the no-templates screen view event; only action_surface is recorded, as the surface's
 * enum name.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewNoTemplatesScreenEvent
//
class ViewNoTemplatesScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_no_templates_screen"
    }
}
