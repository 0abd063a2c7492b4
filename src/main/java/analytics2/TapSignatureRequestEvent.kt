package analytics2

import analytics.events.EventBase
import le.H_2

/**
 * Logged as hs_overview.tap_signature_request with surface and request type.
 */
class TapSignatureRequestEvent : EventBase(
    "hs_overview.tap_signature_request", H_2.a, false) {

    fun setActionSurface(actionSurface: ActionSurface) {
        putValue("action_surface", actionSurface.name)
    }

    fun setRequestType(requestType: RequestType) {
        putValue("request_type", requestType.name)
    }
}
