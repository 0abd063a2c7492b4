/*
 * Models a template as a kotlinx.serialization class, binding snake_case JSON keys to Kotlin
 * properties. The class-level SerialName fixes its serial name, and TemplateId wraps the
 * template_id string.
 */
package api.template.model

import account.model.Account
import hellosign.model.CCRole
import hellosign.model.SignerRole
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serialization.json.JsonElementSerializer

/**
 * Under default Json settings, properties without a default must be present in decoded input, even
 * if null, while those defaulting to null may be omitted. Metadata values are typed Any and are
 * serialized through JsonElementSerializer.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.Template")
data class Template(
    @SerialName("template_id") val id: TemplateId,
    @SerialName("title") val title: String?,
    @SerialName("message") val message: String?,
    @SerialName("updated_at") val updatedAtSec: Long?,
    @SerialName("is_embedded") val isEmbedded: Boolean? = null,
    @SerialName("is_creator") val isCreator: Boolean? = null,
    @SerialName("can_edit") val canEdit: Boolean? = null,
    @SerialName("is_locked") val isLocked: Boolean? = null,
    @SerialName("metadata") val metadata: Map<String, @Serializable(with = JsonElementSerializer::class) Any>?,
    @SerialName("signer_roles") val signerRoles: List<SignerRole>?,
    @SerialName("cc_roles") val ccRoles: List<CCRole>?,
    @SerialName("documents") val documents: List<Document>?,
    @SerialName("custom_fields") val customFields: List<FormField>? = null,
    @SerialName("accounts") val accounts: List<Account>? = null,
)
