package app.draft.formfield

import hellosign.model.ApiId
import hellosign.model.ValidationType
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model object representing form field attributes on a document.
 *
 * @property documentIndex Represents the index of the document that the field is placed on.
 * @property id Unique identifier for the field.
 * @property type Type of field being added.
 * @property required Boolean showing whether the field is required or not.
 * @property signer Integer representing the signer of the field.
 * @property x x position of the field on the document.
 * @property y y position of the field on the document.
 * @property width Width of the field.
 * @property height Height of the field.
 * @property name Name of the field.
 * @property page Page number where the field will be placed.
 * @property placeholder Text to set as a placeholder for a field.
 * @property autoFillType Optional enum field for quick-fill fields.
 * @property linkId ID that links fields in a document.
 * @property masked Whether the field is masked.
 * @property validationType Optional enum field for validation fields.
 * @property validationCustomRegex Custom regex used for validation.
 * @property validationCustomRegexFormatLabel An optional description of the custom regex defined in
 *     `validationCustomRegex`.
 */
@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.unclaimed_draft.FormFieldPerDocument")
public class FormFieldPerDocument(
    @SerialName("document_index")
    @Required
    public val documentIndex: Int,
    @SerialName("api_id")
    @Required
    public val id: ApiId,
    @SerialName("type")
    @Required
    public val type: FormFieldPerDocumentType,
    @SerialName("required")
    @Required
    public val required: Boolean,
    @SerialName("signer")
    @Required
    public val signer: Int,
    @SerialName("x")
    @Required
    public val x: Int,
    @SerialName("y")
    @Required
    public val y: Int,
    @SerialName("width")
    @Required
    public val width: Int,
    @SerialName("height")
    @Required
    public val height: Int,
    @SerialName("name")
    public val name: String? = null,
    @SerialName("page")
    public val page: Int? = null,
    @SerialName("placeholder")
    public val placeholder: String? = null,
    @SerialName("auto_fill_type")
    public val autoFillType: AutoFillType? = null,
    @SerialName("link_id")
    public val linkId: String? = null,
    @SerialName("masked")
    public val masked: Boolean = false,
    @SerialName("validation_type")
    public val validationType: ValidationType? = null,
    @SerialName("validation_custom_regex")
    public val validationCustomRegex: String? = null,
    @SerialName("validation_custom_regex_format_label")
    public val validationCustomRegexFormatLabel: String? = null,
) {

    /**
     * Compares all eighteen properties, the same set that hashCode combines. A property added to
     * the constructor must be added here and in hashCode too, or two equal objects could hash
     * differently. The class is final, so the is-check admits only this exact type, which keeps
     * equality symmetric.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormFieldPerDocument) return false
        if (documentIndex != other.documentIndex) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (required != other.required) return false
        if (signer != other.signer) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (name != other.name) return false
        if (page != other.page) return false
        if (placeholder != other.placeholder) return false
        if (autoFillType != other.autoFillType) return false
        if (linkId != other.linkId) return false
        if (masked != other.masked) return false
        if (validationType != other.validationType) return false
        if (validationCustomRegex != other.validationCustomRegex) return false
        if (validationCustomRegexFormatLabel != other.validationCustomRegexFormatLabel) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next property's hash, in declaration order. Null
     * properties add 0, and booleans add 1 or 0. Int arithmetic wraps silently on overflow, which
     * is harmless for a hash. For documentIndex = 2 the first step yields 2, since an Int hashes
     * to itself, and the second yields 62 plus the hash of id.
     */
    override fun hashCode(): Int {
        var result = documentIndex.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + signer.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (autoFillType?.hashCode() ?: 0)
        result = 31 * result + (linkId?.hashCode() ?: 0)
        result = 31 * result + (if (masked) 1 else 0)
        result = 31 * result + (validationType?.hashCode() ?: 0)
        result = 31 * result + (validationCustomRegex?.hashCode() ?: 0)
        result = 31 * result + (validationCustomRegexFormatLabel?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by its Kotlin name, not its serial name, in declaration order. Keep it
     * in step with the constructor when properties are added or removed.
     */
    override fun toString(): String {
        return "FormFieldPerDocument(documentIndex=$documentIndex, id=$id, type=$type, required=$required, signer=$signer, x=$x, y=$y, width=$width, height=$height, name=$name, page=$page, placeholder=$placeholder, autoFillType=$autoFillType, linkId=$linkId, masked=$masked, validationType=$validationType, validationCustomRegex=$validationCustomRegex, validationCustomRegexFormatLabel=$validationCustomRegexFormatLabel)"
    }
}
