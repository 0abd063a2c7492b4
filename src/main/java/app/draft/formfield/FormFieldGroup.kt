package app.draft.formfield

import api.template.model.FieldGroupRule
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model object representing a group of form fields.
 *
 * @property groupId ID of the form field group
 * @property groupLabel Label of the form field group
 * @property requirement Form field group rule
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldGroup")
public class FormFieldGroup(
    @SerialName("group_id")
    @Required
    public val groupId: FormFieldGroupId,
    @SerialName("group_label")
    @Required
    public val groupLabel: String,
    @SerialName("requirement")
    @Required
    public val requirement: FieldGroupRule,
)
