/*
 * Models one rule trigger: a field id, a comparison operator, and a single value or a list of
 * values, each null when absent from input.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import hellosign.model.ApiId

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldTrigger")
data class FormFieldTrigger(
    val id: ApiId,
    val operator: FormFieldTriggerOperator,
    val value: String? = null,
    val values: List<String>? = null
)
