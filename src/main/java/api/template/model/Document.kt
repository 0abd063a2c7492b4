/*
 * Serializable description of one template document, holding its name, index, field groups and the
 * form fields placed on it.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings only static_fields may be omitted; custom_fields and static_fields
 * decode through the same polymorphic FormField hierarchy.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.Document")
data class Document(
        val name: String?,
        val index: Int?,
        @SerialName("field_groups")
        val fieldGroups: List<FieldGroup>?,
        @SerialName("form_fields")
        val formFields: List<FormField>?,
        @SerialName("custom_fields")
        val customFields: List<FormField>?,
        @SerialName("static_fields")
        val staticFields: List<FormField>? = null
) {
    companion object
}
