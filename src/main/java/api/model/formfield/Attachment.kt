package api.model.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single attachment in a signature request
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.Attachment")
data class Attachment(
    /**
     * The attachment's ID
     */
    val id: AttachmentId,

    /**
     * The signer the attachment is associated with
     */
    val signer: String,

    /**
     * The attachment name
     */
    val name: String,

    /**
     * If true, the attachment is required
     */
    val required: Boolean,

    /**
     * Instructions for uploading the attachment
     */
    val instructions: String? = null,

    /**
     * Timestamp when attachment was uploaded; null if attachment hasn't been uploaded
     */
    @SerialName("uploaded_at")
    val uploadedAt: Int? = null,
)
