package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The embedded unclaimed draft that the service created: the editor opens at claimUrl.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.UnclaimedDraft")
data class RemoveResult(
    @SerialName("claim_url")
    val claimUrl: String,
    @SerialName("signature_request_id")
    val signatureRequestId: String? = null,
    @SerialName("expires_at")
    val expiresAt: Long? = null,
    @SerialName("test_mode")
    val testMode: Boolean = false,
)
