/*
 * Models a template's form fields as a sealed hierarchy that kotlinx.serialization decodes
 * polymorphically. The class discriminator in the JSON is matched against each subclass's
 * @SerialName to pick the concrete type. Every subclass maps the JSON key "api_id" to id and
 * carries the same position and ownership properties. Text and hyperlink fields add text-layout
 * settings.
 */
package api.template.model

import hellosign.model.ApiId
import hellosign.model.ValidationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A form field of a template. The concrete type is selected by the serial name of the subclass.
 */
@Serializable
sealed class FormField {

    /**
     * Only name and y are exposed on the base type, so reading any other property needs a when
     * over the sealed subclasses.
     */
    abstract val name: String?
    abstract val y: Int?

    companion object {}
}

@Serializable
@SerialName("text")
data class TextFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?,
    @SerialName("avg_text_length") val avgTextLength: AvgTextLength? = null,
    val isMultiline: Boolean? = null,
    val originalFontSize: Int? = null,
    val fontFamily: String? = null,
    @SerialName("validation_type")
    val validationType: ValidationType? = null
) : FormField()

/**
 * Nullable properties without defaults are still required keys in the JSON unless the Json
 * instance is configured otherwise, though an explicit null is accepted.
 */
@Serializable
@SerialName("checkbox")
data class CheckboxFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?
) : FormField()

@Serializable
@SerialName("dropdown")
data class DropdownFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?
) : FormField()

/**
 * Shares the text field's optional layout properties but has no validation type.
 */
@Serializable
@SerialName("hyperlink")
data class HyperlinkFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?,
    @SerialName("avg_text_length") val avgTextLength: AvgTextLength? = null,
    val isMultiline: Boolean? = null,
    val originalFontSize: Int? = null,
    val fontFamily: String? = null,
) : FormField()

@Serializable
@SerialName("initials")
data class InitialsFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?
) : FormField()

@Serializable
@SerialName("date_signed")
data class DateSignedFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?
) : FormField()

@Serializable
@SerialName("signature")
data class SignatureFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String?
) : FormField()

/**
 * Unlike every other subclass, group is non-nullable, so a radio field whose group is missing or
 * null fails to decode.
 */
@Serializable
@SerialName("radio")
data class RadioFormField(
    @SerialName("api_id") val id: ApiId?,
    override val name: String?,
    val signer: String?,
    val x: Int?,
    override val y: Int?,
    val width: Int?,
    val height: Int?,
    val required: Boolean?,
    val group: String
) : FormField()
