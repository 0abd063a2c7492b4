/*
 * Two extension functions turn signing requests into lists of multipart parts for the Ktor client,
 * one for template-based signature requests and one for embedded unclaimed drafts. Each function
 * builds two `formData` lists: one holds the fields specific to its request type, the other the
 * signer, message, option, metadata, file and redirect fields that both share. The shared list
 * comes first in the returned list and the specific parts follow. Structured values are turned
 * into JSON strings with the caller's `Json`, and file bodies are streamed lazily using the
 * supplied coroutine scope and context.
 */
package app.signing.form

import kotlinx.coroutines.CoroutineScope
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import io.ktor.client.request.forms.ChannelProvider
import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import app.serialization.json.JsonElementSerializer
import app.signature2.SendSignatureRequestWithTemplateRequest
import api.model.formfield.Signer
import app.ktor.toByteReadChannel
import app.welrarex.request.CreateEmbeddedUnclaimedDraft

/**
 * Builds the template-specific parts first and keeps them in `parts`, which the final `+` places
 * after the shared fields.
 */
internal fun SendSignatureRequestWithTemplateRequest.templateForm(
        json: Json,
        coroutineScope: CoroutineScope,
        context: CoroutineContext
): List<PartData> {
    val parts = formData {
        // The template ids take their list order as the index, so the first id is sent as
        // `template_ids[0]` and the next as `template_ids[1]`.
        for ((k, it) in templateIds.withIndex()) {
            append(
                    key = "template_ids[$k]",
                    value = it.id,
            )
        }
        append(
                key = "is_qualified_signature",
                value = isQualifiedSignature.toString(),
        )
        // CCs are keyed by role, not by position, so two ccs with the same role produce two parts
        // under the same key.
        for (it in ccs) {
            append(
                    key = "ccs[${it.role}][email_address]",
                    value = it.emailAddress.emailAddress,
            )
        }
        // A null title leaves the field out, but unlike `message` an empty title is still sent.
        title?.let {
            append(
                    key = "title",
                    value = it,
            )
        }
    }
    // `formData` returns a list of parts, so `+ parts` concatenates the shared fields with the
    // template fields built above.
    return formData {
        // `k` counts every signer, template signers included, so in a mixed list the positional
        // keys can skip numbers: a list of [TemplateSigner "Client", SignatureRequestSigner] gives
        // `signers[Client][...]` and `signers[1][...]`.
        for ((k, e) in signers.withIndex()) {
            // Custom signers have no role and are keyed by their position.
            val role: String = when (val signer: Signer = e) {
                is Signer.TemplateSigner -> signer.role
                is Signer.SignatureRequestSigner -> k.toString()
            }
            append(
                    key = "signers[$role][email_address]",
                    value = e.emailAddress.emailAddress,
            )
            append(
                    key = "signers[$role][name]",
                    value = e.name,
            )
            // The pin and SMS number are sent only when set; every signer always gets an email
            // address and a name.
            e.pin?.let {
                append(
                        key = "signers[$role][pin]",
                        value = it,
                )
            }
            e.smsPhoneNumber?.let {
                append(
                        key = "signers[$role][sms_phone_number]",
                        value = it,
                )
            }
        }
        subject?.let {
            append(
                    key = "subject",
                    value = it,
            )
        }
        // An empty message is treated like a missing one and omitted, while an empty subject is
        // still sent.
        message?.takeIf { it.isNotEmpty() }?.let {
            append(
                    key = "message",
                    value = it,
            )
        }
        clientId?.let {
            append(
                    key = "client_id",
                    value = it.clientId,
            )
        }
        // Booleans are always sent, as the strings "true" or "false".
        append(
                key = "allow_decline",
                value = allowDecline.toString(),
        )
        append(
                key = "test_mode",
                value = testMode.toString(),
        )
        // When signing options are present, all five keys are sent together. `default_type` uses
        // the Kotlin enum constant name as it stands, not a serialized name.
        signingOptions?.let {
            append(
                    key = "signing_options[default_type]",
                    value = it.defaultType.name,
            )
            append(
                    key = "signing_options[phone]",
                    value = it.phone.toString(),
            )
            append(
                    key = "signing_options[draw]",
                    value = it.draw.toString(),
            )
            append(
                    key = "signing_options[type]",
                    value = it.type.toString(),
            )
            append(
                    key = "signing_options[upload]",
                    value = it.upload.toString(),
            )
        }
        // Each custom field is encoded as its own JSON string under an indexed key, rather than as
        // one JSON array.
        customFields?.let {
            for ((i, it) in it.withIndex()) {
                append(
                        key = "custom_fields[$i]",
                        value = json.encodeToString(it),
                )
            }
        }
        // The whole metadata is sent as one JSON part through `JsonElementSerializer`, and it is
        // skipped entirely when empty.
        if (metadata.isNotEmpty()) {
            append(
                    key = "metadata",
                    value = json.encodeToString(JsonElementSerializer, metadata),
            )
        }
        // Each file entry is destructured into a name and content. The name supplies both the
        // guessed Content-Type and the Content-Disposition filename, so a name with no known
        // extension falls back to whatever `defaultForFilePath` returns.
        files?.let {
            for ((k, it) in it.withIndex()) {
                val (filename, content) = it
                append(
                        key = "file[$k]",
                        value = ChannelProvider {
                            // The provider lambda runs only when the body is written, so the
                            // content becomes a byte channel at send time, on the scope and
                            // context given to this function.
                            return@ChannelProvider content.toByteReadChannel(coroutineScope, context)
                        },
                        headers = Headers.build {
                            append(HttpHeaders.ContentType, ContentType.defaultForFilePath(filename).toString())
                            append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                        }
                )
            }
        }
        signingRedirectUrl?.let {
            append(
                    key = "signing_redirect_url",
                    value = it,
            )
        }
    } + parts
}

/**
 * Builds the draft-specific parts into `parts` first and returns them after the shared fields, in
 * the same order as `templateForm`.
 */
internal fun CreateEmbeddedUnclaimedDraft.requestForm(
        json: Json,
        coroutineScope: CoroutineScope,
        context: CoroutineContext
): List<PartData> {
    val parts = formData {
        append(
                key = "requester_email_address",
                value = requesterEmailAddress.emailAddress,
        )
        append(
                key = "allow_ccs",
                value = allowCcs.toString(),
        )
        append(
                key = "allow_reassign",
                value = allowReassign.toString(),
        )
        requestingRedirectUrl?.let {
            append(
                    key = "requesting_redirect_url",
                    value = it,
            )
        }
        append(
                key = "hide_text_tags",
                value = hideTextTags.toString(),
        )
        append(
                key = "use_text_tags",
                value = useTextTags.toString(),
        )
        // Attachments are each encoded as a separate JSON string, indexed by position.
        for ((i, it) in attachments.withIndex()) {
            append(
                    key = "attachments[$i]",
                    value = json.encodeToString(it),
            )
        }
        // Unlike the role-keyed ccs in `templateForm`, cc addresses here are plain strings indexed
        // by position.
        for ((k, it) in ccEmailAddresses.withIndex()) {
            append(
                    key = "cc_email_addresses[$k]",
                    value = it.emailAddress,
            )
        }
        // `field_options` and `editor_options` are single JSON objects, each sent only when
        // non-null.
        fieldOptions?.let {
            append(
                    key = "field_options",
                    value = json.encodeToString(it),
            )
        }
        // Form field groups, per-document fields and rules are each sent as indexed JSON strings,
        // one part per element, with no part when a list is empty.
        for ((k, it) in formFieldGroups.withIndex()) {
            append(
                    key = "form_field_groups[$k]",
                    value = json.encodeToString(it),
            )
        }
        for ((k, it) in formFieldsPerDocument.withIndex()) {
            append(
                    key = "form_fields_per_document[$k]",
                    value = json.encodeToString(it),
            )
        }

        for ((k, it) in formFieldRules.withIndex()) {
            append(
                    key = "form_field_rules[$k]",
                    value = json.encodeToString(it),
            )
        }
        editorOptions?.let {
            append(
                    key = "editor_options",
                    value = json.encodeToString(it),
            )
        }
        append(
                key = "force_signer_page",
                value = forceSignerPage.toString(),
        )
        append(
                key = "force_subject_message",
                value = forceSubjectMessage.toString(),
        )
        append(
                key = "hold_request",
                value = holdRequest.toString(),
        )
        append(
                key = "is_for_embedded_signing",
                value = isForEmbeddedSigning.toString(),
        )
        // `show_preview` is nullable and omitted when null, while the other flags here are always
        // sent.
        showPreview?.let {
            append(
                    key = "show_preview",
                    value = it.toString(),
            )
        }
        append(
                key = "show_progress_stepper",
                value = showProgressStepper.toString(),
        )
        // `skip_me_now` is left out for the SEND_DOCUMENT type and sent for every other type.
        if (type != CreateEmbeddedUnclaimedDraft.Type.SEND_DOCUMENT) {
            append(
                    key = "skip_me_now",
                    value = skipMeNow.toString(),
            )
        }
        // The type goes through `Json` so the wire value is its serialized name; `content` drops
        // the JSON quotes. The cast throws ClassCastException if the type ever encodes to
        // something other than a primitive.
        append(
                key = "type",
                value = (json.encodeToJsonElement(type) as JsonPrimitive).content,
        )
        append(
                key = "use_preexisting_fields",
                value = usePreexistingFields.toString(),
        )
    }
    // This block repeats the shared fields of `templateForm` key for key, so a change to how those
    // fields are sent has to be made in both functions.
    return formData {
        // Role keys work as in `templateForm`: template signers use their role and other signers
        // use their index in the full list.
        for ((k, e) in signers.withIndex()) {
            // Custom signers have no role and are keyed by their position.
            val role: String = when (val signer: Signer = e) {
                is Signer.TemplateSigner -> signer.role
                is Signer.SignatureRequestSigner -> k.toString()
            }
            append(
                    key = "signers[$role][email_address]",
                    value = e.emailAddress.emailAddress,
            )
            append(
                    key = "signers[$role][name]",
                    value = e.name,
            )
            e.pin?.let {
                append(
                        key = "signers[$role][pin]",
                        value = it,
                )
            }
            e.smsPhoneNumber?.let {
                append(
                        key = "signers[$role][sms_phone_number]",
                        value = it,
                )
            }
        }
        subject?.let {
            append(
                    key = "subject",
                    value = it,
            )
        }
        // An empty message is omitted here as well.
        message?.takeIf { it.isNotEmpty() }?.let {
            append(
                    key = "message",
                    value = it,
            )
        }
        clientId?.let {
            append(
                    key = "client_id",
                    value = it.clientId,
            )
        }
        append(
                key = "allow_decline",
                value = allowDecline.toString(),
        )
        append(
                key = "test_mode",
                value = testMode.toString(),
        )
        signingOptions?.let {
            append(
                    key = "signing_options[default_type]",
                    value = it.defaultType.name,
            )
            append(
                    key = "signing_options[phone]",
                    value = it.phone.toString(),
            )
            append(
                    key = "signing_options[draw]",
                    value = it.draw.toString(),
            )
            append(
                    key = "signing_options[type]",
                    value = it.type.toString(),
            )
            append(
                    key = "signing_options[upload]",
                    value = it.upload.toString(),
            )
        }
        customFields?.let {
            for ((i, it) in it.withIndex()) {
                append(
                        key = "custom_fields[$i]",
                        value = json.encodeToString(it),
                )
            }
        }
        // Empty metadata is skipped, and non-empty metadata goes as one JSON part.
        if (metadata.isNotEmpty()) {
            append(
                    key = "metadata",
                    value = json.encodeToString(JsonElementSerializer, metadata),
            )
        }
        files?.let {
            for ((k, it) in it.withIndex()) {
                val (filename, content) = it
                append(
                        key = "file[$k]",
                        value = ChannelProvider {
                            // The content is converted only when the request body is written, on
                            // the scope and context passed to `requestForm`.
                            return@ChannelProvider content.toByteReadChannel(coroutineScope, context)
                        },
                        headers = Headers.build {
                            append(HttpHeaders.ContentType, ContentType.defaultForFilePath(filename).toString())
                            append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                        }
                )
            }
        }
        // The redirect URL is added only when set and is sent as given.
        signingRedirectUrl?.let {
            append(
                    key = "signing_redirect_url",
                    value = it,
            )
        }
    } + parts
}
