package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model object representing the ID of a [FormFieldGroup].
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldGroupId")
@JvmInline
public value class FormFieldGroupId(public val id: String)
