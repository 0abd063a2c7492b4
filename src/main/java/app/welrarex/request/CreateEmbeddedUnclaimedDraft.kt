/*
 * Describes an embedded unclaimed-draft request as one immutable value that kotlinx.serialization
 * turns into snake_case fields, with the class and its nested enum carrying fixed serial names.
 * Almost every property has a default, so callers pass only the fields they need, either through
 * the primary constructor or through a shorter secondary one. Files to upload travel beside the
 * serialized fields as named BufferedSource pairs, while file URLs are part of the encoded form.
 * Shared members such as clientId, signers and files come from EmbeddedRequest, and the remaining
 * properties are specific to this draft type.
 */
package app.welrarex.request

import api.model.formfield.Signer
import api.model.formfield.SignatureRequestCustomField
import app.draft.formfield.EditorOptions
import app.draft.formfield.FieldOptions
import app.draft.formfield.FormFieldGroup
import app.draft.formfield.FormFieldPerDocument
import app.draft.formfield.FormFieldRule
import app.draft.formfield.SubAttachment
import app.signature2.EmbeddedRequest
import auth.oauth.ClientId
import hellosign.model.EmailAddress
import hellosign.model.SigningOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import okio.BufferedSource
import app.serialization.json.JsonElementSerializer

@Serializable
@SerialName(value = "com.dropbox.hellosign.sdk.api.model.unclaimed_draft.request.CreateEmbeddedWelraRex")
data class CreateEmbeddedUnclaimedDraft(

    @SerialName(value = "client_id")
    override val clientId: ClientId,

    @SerialName(value = "requester_email_address")
    val requesterEmailAddress: EmailAddress,

    @SerialName(value = "allow_decline")
    override val allowDecline: Boolean = false,

    @SerialName(value = "signers")
    override val signers: List<Signer.SignatureRequestSigner> = emptyList(),

    @SerialName(value = "file_url")
    val fileUrls: List<String>? = null,

    /* Not part of the serialized form. */
    @Transient
    override val files: List<Pair<String, BufferedSource>>? = null,

    @SerialName(value = "message")
    override val message: String? = null,

    @SerialName(value = "metadata")
    override val metadata: Map<String, @Serializable(with = JsonElementSerializer::class) Any> = emptyMap(),

    @SerialName(value = "signing_options")
    override val signingOptions: SigningOptions? = null,

    @SerialName(value = "subject")
    override val subject: String? = null,

    @SerialName(value = "test_mode")
    override val testMode: Boolean = false,

    @SerialName(value = "custom_fields")
    override val customFields: List<SignatureRequestCustomField.CustomFieldText>? = null,

    @SerialName(value = "signing_redirect_url")
    override val signingRedirectUrl: String? = null,

    @SerialName(value = "allow_ccs")
    val allowCcs: Boolean = true,

    @SerialName(value = "allow_reassign")
    val allowReassign: Boolean = false,

    @SerialName(value = "requesting_redirect_url")
    val requestingRedirectUrl: String? = null,

    @SerialName(value = "hide_text_tags")
    val hideTextTags: Boolean = false,

    @SerialName(value = "use_text_tags")
    val useTextTags: Boolean = false,

    @SerialName(value = "attachments")
    val attachments: List<SubAttachment> = emptyList(),

    @SerialName(value = "cc_email_addresses")
    val ccEmailAddresses: List<EmailAddress> = emptyList(),

    @SerialName(value = "field_options")
    val fieldOptions: FieldOptions? = null,

    @SerialName(value = "form_field_groups")
    val formFieldGroups: List<FormFieldGroup> = emptyList(),

    @SerialName(value = "form_fields_per_document")
    val formFieldsPerDocument: List<FormFieldPerDocument> = emptyList(),

    @SerialName(value = "form_field_rules")
    val formFieldRules: List<FormFieldRule> = emptyList(),

    @SerialName(value = "editor_options")
    val editorOptions: EditorOptions? = null,

    @SerialName(value = "force_signer_page")
    val forceSignerPage: Boolean = false,

    @SerialName(value = "force_subject_message")
    val forceSubjectMessage: Boolean = false,

    @SerialName(value = "hold_request")
    val holdRequest: Boolean = false,

    @SerialName(value = "is_for_embedded_signing")
    val isForEmbeddedSigning: Boolean = false,

    @SerialName(value = "show_preview")
    val showPreview: Boolean? = null,

    @SerialName(value = "show_progress_stepper")
    val showProgressStepper: Boolean = true,

    @SerialName(value = "skip_me_now")
    val skipMeNow: Boolean = false,

    @SerialName(value = "type")
    val type: Type = Type.REQUEST_SIGNATURE,

    @SerialName(value = "use_preexisting_fields")
    val usePreexistingFields: Boolean = false

) : EmbeddedRequest {

    // Shorter path for callers that hold ArrayLists, which are accepted as List arguments. It
    // differs from the primary defaults by forcing allowDecline to true, and it always supplies a
    // non-null files list. fileUrls, metadata, customFields and every editor or form option keep
    // their primary-constructor defaults. For example, passing testMode=true and
    // type=SEND_DOCUMENT produces allowDecline=true, allowCcs=true and showProgressStepper=true.
    constructor(
        clientId: ClientId,
        requesterEmailAddress: EmailAddress,
        signers: ArrayList<Signer.SignatureRequestSigner>,
        files: ArrayList<Pair<String, BufferedSource>>,
        message: String?,
        subject: String?,
        testMode: Boolean,
        skipMeNow: Boolean,
        type: Type
    ) : this(
        clientId = clientId,
        requesterEmailAddress = requesterEmailAddress,
        allowDecline = true,
        signers = signers,

        message = message,
        subject = subject,
        testMode = testMode,

        skipMeNow = skipMeNow,
        type = type,

        files = files
    )

    // Replaces the generated data-class text with an explicit list in declaration order, covering
    // every property, including the transient files. A property added to the constructor will not
    // show up here unless this string is also changed.
    override fun toString(): String =
        "CreateEmbeddedUnclaimedDraft(" +
            "clientId=$clientId, requesterEmailAddress=$requesterEmailAddress, " +
            "allowDecline=$allowDecline, signers=$signers, fileUrls=$fileUrls, files=$files, message=$message, metadata=$metadata, " +
            "signingOptions=$signingOptions, subject=$subject, testMode=$testMode, customFields=$customFields, " +
            "signingRedirectUrl=$signingRedirectUrl, allowCcs=$allowCcs, allowReassign=$allowReassign, " +
            "requestingRedirectUrl=$requestingRedirectUrl, hideTextTags=$hideTextTags, useTextTags=$useTextTags, " +
            "attachments=$attachments, ccEmailAddresses=$ccEmailAddresses, fieldOptions=$fieldOptions, " +
            "formFieldGroups=$formFieldGroups, formFieldsPerDocument=$formFieldsPerDocument, " +
            "formFieldRules=$formFieldRules, editorOptions=$editorOptions, forceSignerPage=$forceSignerPage, " +
            "forceSubjectMessage=$forceSubjectMessage, holdRequest=$holdRequest, isForEmbeddedSigning=$isForEmbeddedSigning, " +
            "showPreview=$showPreview, showProgressStepper=$showProgressStepper, skipMeNow=$skipMeNow, type=$type, " +
            "usePreexistingFields=$usePreexistingFields)"

    /**
     * The request's type.
     */
    @Serializable
    @SerialName(value = "com.dropbox.hellosign.sdk.api.model.unclaimed_draft.request.CreateEmbeddedWelraRex.Type")
    enum class Type {
        /**
         * Encoded as "request_signature" rather than the constant name, and used as the default
         * type.
         */
        @SerialName(value = "request_signature")
        REQUEST_SIGNATURE,

        /**
         * Encoded as "send_document", and chosen only when a caller passes it explicitly.
         */
        @SerialName(value = "send_document")
        SEND_DOCUMENT,
    }
}
