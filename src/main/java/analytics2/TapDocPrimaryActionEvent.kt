/*
 * Event hs_overview.tap_doc_primary_action; its setters write enum names under action_surface,
 * action_type and request_type, the same keys as the doc detail menu click event, which differs
 * only by event name.
 */
package analytics2

import analytics.events.EventBase

class TapDocPrimaryActionEvent : EventBase(
    "hs_overview.tap_doc_primary_action",
    emptyList(),
    false) {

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
