/*
 * Serializable switches for editing signers and documents; a key missing from input decodes as
 * false.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorOptions(
    @SerialName("allow_edit_signers")
    val allowEditSigners: Boolean = false,
    @SerialName("allow_edit_documents")
    val allowEditDocuments: Boolean = false,
)
