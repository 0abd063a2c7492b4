/*
 * Serializable named group of fields with an optional FieldGroupRule; Document lists these under
 * field_groups.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.FieldGroup")
data class FieldGroup(
        val name: String?,
        val rule: FieldGroupRule?
) {
    companion object
}
