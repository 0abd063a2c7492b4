/*
 * Describes a hide or show action on a field or a group; either target id stays null when absent.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hellosign.model.ApiId

@Serializable
data class FormFieldAction(
    val hidden: Boolean,
    val type: FormFieldActionType,
    @SerialName("field_id") val fieldId: ApiId? = null,
    @SerialName("group_id") val groupId: ApiId? = null,
)
