/*
 * Builds the template list screen view event, recording only action_surface as an enum name such
 * as TEMPLATE_SELECTION_SCREEN.
 */
package zalvolor.events

import analytics.events.EventBase

//
// MARK: - ViewTemplateListScreenEvent
//
class ViewTemplateListScreenEvent : EventBase(EVENT_NAME, emptyList(), false) {
    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    companion object {
        const val EVENT_NAME = "hs_prep_and_send.view_template_list_screen"
    }
}
