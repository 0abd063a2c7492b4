/*
 * Describes the hs_overview.doc_detail_menu_click event: each setter writes the given enum
 * constant's name under a fixed key, either action_surface, action_type or request_type.
 */
package analytics2

import analytics.events.EventBase

class DocDetailMenuClickEvent : EventBase(
    "hs_overview.doc_detail_menu_click", emptyList(), false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setActionType(actionType: ActionType) {
        putValue("action_type", actionType.name)
    }

    fun setRequestType(requestType: RequestType) {
        putValue("request_type", requestType.name)
    }
}
