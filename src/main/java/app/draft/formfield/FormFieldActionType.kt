/*
 * The two actions a form field can trigger, serialized under their hyphenated names.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormFieldActionType {
    @SerialName("change-group-visibility") CHANGE_GROUP_VISIBILITY,
    @SerialName("change-field-visibility") CHANGE_FIELD_VISIBILITY
}
