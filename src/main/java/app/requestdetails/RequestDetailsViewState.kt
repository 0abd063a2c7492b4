/*
 * Immutable screen state holding the current view event, the signature request and its id,
 * signers, the latest refresh diff and a notification-permission flag.
 */
package app.requestdetails

import com.airbnb.mvrx.MavericksState as ScreenState
import app.model.SignerModel
import app.signature.state.SignatureChange
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

/**
 * signature starts null, and the jobs that read it assert non-null, so they depend on it having
 * been loaded.
 */
data class RequestDetailsViewState(
    val viewData: RemindSignersEvent = RemindSignersEvent.Initial,
    val signatureId: String = "",
    val signature: SignatureRequestModel? = null,
    val signers: List<SignerModel> = emptyList(),
    val diffResult: SignatureChange = SignatureChange.NO_CHANGE,
    val askForNotificationPermissions: Boolean = false
) : ScreenState
