/*
 * Lists how a rule's triggers combine; both constants serialize under their plain names.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldRuleOperator")
enum class FormFieldRuleOperator {
    AND,
    OR
}
