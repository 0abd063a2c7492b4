/*
 * Serializable rule for a field group; both keys default to null, so either may be omitted from
 * input.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.FieldGroupRule")
data class FieldGroupRule(
        val requirement: String? = null,
        val groupLabel: String? = null
) {
    companion object
}
