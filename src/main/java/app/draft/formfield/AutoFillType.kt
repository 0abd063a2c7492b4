/*
 * Lists what a form field may be auto-filled with; each value serializes as its SerialName string,
 * not the constant name.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AutoFillType {
    @SerialName("firstName") FIRST_NAME,
    @SerialName("lastName") LAST_NAME,
    @SerialName("name") NAME,
    @SerialName("email") EMAIL,
    @SerialName("company") COMPANY,
    @SerialName("title") TITLE
}
