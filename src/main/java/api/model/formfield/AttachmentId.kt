package api.model.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ID of a [Attachment]
 */
@JvmInline
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.AttachmentId")
value class AttachmentId(val id: String)
