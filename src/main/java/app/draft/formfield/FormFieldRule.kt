/*
 * Describes a serializable form-field rule: its triggers, joined by an AND or OR operator written
 * as trigger_operator, plus its actions.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldRule")
data class FormFieldRule(
    val id: FormFieldRuleId,
    @SerialName("trigger_operator")
    val operator: FormFieldRuleOperator,
    val triggers: List<FormFieldTrigger>,
    val actions: List<FormFieldAction>
)
