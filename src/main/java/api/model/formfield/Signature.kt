/*
 * Decodes one signer's entry of a signature request with kotlinx.serialization. Every property is
 * nullable with a null default, so a key absent from the JSON decodes as null instead of failing.
 * The JSON "status_code" string maps to Status.
 */
package api.model.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One signer's signature on a request, as the "signatures" entries of a signature request.
 * Times are in seconds.
 */
@Serializable
data class Signature(
    @SerialName("signature_id")
    val signatureId: String? = null,
    @SerialName("signer_email_address")
    val signerEmailAddress: String? = null,
    @SerialName("signer_name")
    val signerName: String? = null,
    @SerialName("signer_role")
    val signerRole: String? = null,
    @SerialName("order")
    val order: Int? = null,
    @SerialName("status_code")
    val status: Status? = null,
    @SerialName("decline_reason")
    val declineReason: String? = null,
    @SerialName("signed_at")
    val signedAt: Long? = null,
    @SerialName("last_viewed_at")
    val lastViewedAt: Long? = null,
    @SerialName("last_reminded_at")
    val lastRemindedAt: Long? = null,
) {
    /**
     * Each constant decodes from the lower-case string in its SerialName; under default Json
     * settings, a status string not listed here makes decoding fail.
     */
    @Serializable
    enum class Status {
        @SerialName("awaiting_signature")
        AWAITING_SIGNATURE,

        @SerialName("signed")
        SIGNED,

        @SerialName("declined")
        DECLINED,

        @SerialName("success")
        SUCCESS,

        @SerialName("transmitting")
        TRANSMITTING,

        @SerialName("on_hold")
        ON_HOLD,
    }
}
