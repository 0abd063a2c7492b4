package api.model.formfield

import hellosign.model.EmailAddress
import app.serialization.json.JsonElementSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for fields with defaults may be absent, so a missing has_error reads as false and missing
 * cc_email_addresses or signatures read as empty lists. Nullable fields without defaults, like
 * title or template_ids, must still appear, possibly as null, unless the Json config relaxes this.
 * Each metadata value goes through JsonElementSerializer.
 */
@Serializable
data class SignatureRequest(
    @SerialName("signature_request_id")
    val id: SignatureRequestId,
    @SerialName("requester_email_address")
    val requesterEmailAddress: EmailAddress?,
    @SerialName("title")
    val title: String?,
    @SerialName("original_title")
    val originalTitle: String?,
    @SerialName("subject")
    val subject: String?,
    @SerialName("message")
    val message: String? = null,
    @SerialName("metadata")
    val metadata: Map<String, @Serializable(with = JsonElementSerializer::class) Any>?,
    @SerialName("created_at")
    val createdAt: Long?,
    @SerialName("is_complete")
    val isComplete: Boolean?,
    @SerialName("is_declined")
    val isDeclined: Boolean?,
    @SerialName("has_error")
    val hasError: Boolean = false,
    @SerialName("files_url")
    val filesUrl: String?,
    @SerialName("signing_url")
    val signingUrl: String? = null,
    @SerialName("details_url")
    val detailsUrl: String? = null,
    @SerialName("cc_email_addresses")
    val ccEmailAddresses: List<EmailAddress> = emptyList(),
    @SerialName("signing_redirect_url")
    val signingRedirectUrl: String? = null,
    @SerialName("template_ids")
    val templateIds: List<String>?,
    @SerialName("custom_fields")
    val customFields: List<@Serializable(with = SignatureRequestCustomFieldSerializer::class) SignatureRequestCustomField>? = null,
    @SerialName("attachments")
    val attachments: List<Attachment>? = null,
    @SerialName("response_data")
    val responseData: List<ResponseData>? = null,
    @SerialName("signatures")
    val signatures: List<Signature> = emptyList(),
    @SerialName("test_mode")
    val testMode: Boolean? = null
)
