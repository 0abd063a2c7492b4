/*
 * Lists the kinds a field on a document can take; kotlinx.serialization writes and reads each
 * constant as the string in its SerialName rather than as its Kotlin name.
 */
package app.draft.formfield

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of a form field placed on a document.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldPerDocumentType")
public enum class FormFieldPerDocumentType {
    @SerialName(value = "checkbox")
    CHECKBOX,
    /**
     * This wire name uses a hyphen, unlike date_signed, so "checkbox_merge" would not match this
     * constant.
     */
    @SerialName(value = "checkbox-merge")
    CHECKBOX_MERGE,
    @SerialName(value = "date_signed")
    DATE_SIGNED,
    @SerialName(value = "dropdown")
    DROPDOWN,
    @SerialName(value = "hyperlink")
    HYPERLINK,
    @SerialName(value = "initials")
    INITIALS,
    @SerialName(value = "signature")
    SIGNATURE,
    @SerialName(value = "radio")
    RADIO,
    @SerialName(value = "text")
    TEXT,
    /**
     * Hyphenated like checkbox-merge, so "text_merge" would not match this constant.
     */
    @SerialName(value = "text-merge")
    TEXT_MERGE,
}
