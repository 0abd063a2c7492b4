/*
 * Event hs_overview.tap_view_all_sr; its setters store the surface and request type names under
 * the action_surface and request_type keys.
 */
package analytics2

import analytics.events.EventBase

class TapViewAllSrEvent : EventBase(
    "hs_overview.tap_view_all_sr",
    emptyList(),
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setRequestType(requestType: RequestType) {
        putValue("request_type", requestType.name)
    }
}
