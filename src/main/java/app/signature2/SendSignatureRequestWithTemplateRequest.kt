/*
 * Holds the payload for sending a signature request built from templates, serialized with
 * kotlinx.serialization. Most fields implement SignatureRequestParams, SerialName maps them to
 * snake_case JSON keys, and the defaults let callers give only signers and template ids.
 */
package app.signature2

import auth.oauth.ClientId
import api.model.formfield.Signer
import api.model.formfield.SignatureRequestCustomField
import app.serialization.json.JsonElementSerializer
import api.template.model.TemplateId
import hellosign.model.CCRecipient
import hellosign.model.SigningOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import okio.BufferedSource

/**
 * The class-level SerialName is the type name used in polymorphic serialization. Files is
 * Transient, so the open BufferedSource streams are never written to JSON and a decoded request
 * has files null. Metadata values of any type go through JsonElementSerializer.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.request.SendSignatureRequestWithTemplateRequest")
data class SendSignatureRequestWithTemplateRequest(
    override val signers: List<Signer.TemplateSigner>,
    @SerialName("template_ids")
    val templateIds: List<TemplateId>,

    @SerialName("allow_decline")
    override val allowDecline: Boolean = false,
    @SerialName("client_id")
    override val clientId: ClientId? = null,
    @SerialName("file_url")
    val fileUrls: List<String>? = null,
    @Transient
    override val files: List<Pair<String, BufferedSource>>? = null,
    override val message: String? = null,
    override val metadata: Map<String, @Serializable(with = JsonElementSerializer::class) Any> = emptyMap(),
    @SerialName("signing_options")
    override val signingOptions: SigningOptions? = null,
    override val subject: String? = null,
    @SerialName("test_mode")
    override val testMode: Boolean = false,
    @SerialName("custom_fields")
    override val customFields: List<SignatureRequestCustomField.CustomFieldText>? = null,
    @SerialName("signing_redirect_url")
    override val signingRedirectUrl: String? = null,
    val title: String? = null,
    val ccs: List<CCRecipient> = emptyList(),
    @SerialName("is_qualified_signature")
    val isQualifiedSignature: Boolean = false
) : SignatureRequestParams {

    /**
     * The empty companion object lets extension functions be declared on the type's companion.
     */
    companion object
}
