/*
 * Event hs_overview.tap_signature_request; records which surface was tapped and the request type,
 * each as its enum constant's name string.
 */
package analytics2

import analytics.events.EventBase

class TapSignatureRequestEvent : EventBase(
    "hs_overview.tap_signature_request", emptyList(), false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setRequestType(requestType: RequestType) {
        putValue("request_type", requestType.name)
    }
}
