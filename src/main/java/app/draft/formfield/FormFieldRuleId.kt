/*
 * Wraps a rule's string id in an inline value class; its private constructor leaves
 * deserialization to create instances.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldRuleId")
@JvmInline
value class FormFieldRuleId private constructor(val id: String)
