/*
 * Describes a parsed signature request notification: its event kind, decoded through
 * SignatureRequestEventSerializer, and the request id read from sig_req_id.
 */
package notification2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.notification.api.model.SignatureRequestNotificationPayload")
internal data class SignatureRequestNotificationPayload(
  @SerialName("event_type")
  @Serializable(with = SignatureRequestEventSerializer::class)
  val signatureRequestType: SignatureRequestEvent,
  @SerialName("sig_req_id")
  val signatureRequestId: String
)
