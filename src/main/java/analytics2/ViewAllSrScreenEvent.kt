/*
 * Event hs_overview.view_all_sr_screen carrying the surface and the request type, each written as
 * the enum constant's name string value.
 */
package analytics2

import analytics.events.EventBase

class ViewAllSrScreenEvent : EventBase(
    "hs_overview.view_all_sr_screen",
    emptyList(),
    false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setRequestType(requestType: RequestType) {
        putValue("request_type", requestType.name)
    }
}
