/*
 * Holds a sub-attachment's name, signer_index and optional instructions; required has no default,
 * so by default decoding needs it present, though it may be null.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.SubAttachment")
class SubAttachment(
    val name: String,
    @SerialName("signer_index")
    val signerIndex: Int,
    val required: Boolean?,
    val instructions: String? = null
)
