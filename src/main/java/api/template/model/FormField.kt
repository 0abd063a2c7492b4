/*
 * Models the kinds of field a template document can hold as a sealed hierarchy, so kotlinx
 * serialization picks the concrete subclass from a class discriminator in the JSON. Most
 * subclasses share x, y, page, width and height; signature and initials fields carry only apiId,
 * signer and group.
 */
package api.template.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.template.FormField")
sealed class FormField {

    @Serializable
    data class TextFormField(
            val apiId: String?,
            val name: String?,
            val signer: String?,
            val x: Int?,
            val y: Int?,
            val page: Int?,
            val width: Int?,
            val height: Int?,
            val required: Boolean?,
            val group: String?,
            val validationType: String?,
            val avgTextLength: AvgTextLength?,
            val connectedFields: List<String>?,
            val placeholder: String?
    ) : FormField() {
        companion object
    }

    @Serializable
    data class DateSignedFormField(
            val apiId: String?,
            val name: String?,
            val signer: String?,
            val x: Int?,
            val y: Int?,
            val page: Int?,
            val width: Int?,
            val height: Int?,
            val required: Boolean?
    ) : FormField() {
        companion object
    }

    @Serializable
    data class DropdownFormField(
            val apiId: String?,
            val name: String?,
            val signer: String?,
            val x: Int?,
            val y: Int?,
            val page: Int?,
            val width: Int?,
            val height: Int?,
            val required: Boolean?,
            val group: String?,
            val options: List<String>?
    ) : FormField() {
        companion object
    }

    /**
     * A null isChecked decodes as null; nothing here turns it into false.
     */
    @Serializable
    data class CheckboxFormField(
            val apiId: String?,
            val name: String?,
            val signer: String?,
            val x: Int?,
            val y: Int?,
            val page: Int?,
            val width: Int?,
            val height: Int?,
            val required: Boolean?,
            val group: String?,
            val isChecked: Boolean?
    ) : FormField() {
        companion object
    }

    /**
     * Radio fields carry page but no position or size, and relate to one another through group and
     * groupLabel.
     */
    @Serializable
    data class RadioFormField(
            val apiId: String?,
            val name: String?,
            val signer: String?,
            val page: Int?,
            val isChecked: Boolean?,
            val group: String?,
            val groupLabel: String?
    ) : FormField() {
        companion object
    }

    /**
     * Signature and initials fields have identical properties, so only the discriminator tells
     * them apart.
     */
    @Serializable
    data class SignatureFormField(
            val apiId: String?,
            val signer: String?,
            val group: String?
    ) : FormField() {
        companion object
    }

    @Serializable
    data class InitialsFormField(
            val apiId: String?,
            val signer: String?,
            val group: String?
    ) : FormField() {
        companion object
    }

    /**
     * The only subclass with no apiId; it adds content to the shared position and size fields.
     */
    @Serializable
    data class HyperlinkFormField(
            val name: String?,
            val signer: String?,
            val x: Int?,
            val y: Int?,
            val page: Int?,
            val width: Int?,
            val height: Int?,
            val content: String?
    ) : FormField() {
        companion object
    }
}
