/*
 * Wraps a field's required date format, read from date_format.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FieldOptions(
    @SerialName("date_format")
    val dateFormat: DateFormat,
)
