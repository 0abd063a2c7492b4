/*
 * Navigation events for the signature request list. Fixed destinations are singleton objects,
 * while details, email reminders and the all-requests list carry the request model or request type
 * they open.
 */
package app.requestdetails

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType

sealed interface RequestListEvent {
    object NavigateBackEvent : RequestListEvent
    object NavigateHomeEvent : RequestListEvent
    object NavigateToSettingsEvent : RequestListEvent
    object NavigateToUploadEvent : RequestListEvent

    data class NavigateToDetailsView(
        val model: SignatureRequestModel
    ) : RequestListEvent
    data class NavigateToEmailReminders(
        val model: SignatureRequestModel
    ) : RequestListEvent
    data class NavigateToAllRequests(
        val type: SignatureRequestType
    ) : RequestListEvent
}
