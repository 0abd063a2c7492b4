package api.model.formfield

import hellosign.model.ApiId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic response data, one subclass per field type.
 * */
@SerialName(value = "com.dropbox.hellosign.sdk.api.model.signature_request.ResponseData")
@Serializable
sealed class ResponseData {
    /**
     * This class represents a response data with text as a type data.
     * */
    @SerialName(value = "text")
    @Serializable
    data class ResponseDataText(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with checkbox as a type data.
     * */
    @SerialName(value = "checkbox")
    @Serializable
    data class ResponseDataCheckbox(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: Boolean?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with checkbox-merge as a type data.
     * */
    @SerialName(value = "checkbox-merge")
    @Serializable
    data class ResponseDataCheckboxMerge(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: Boolean,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with date_signed as a type data.
     * */
    @SerialName(value = "date_signed")
    @Serializable
    data class ResponseDataDateSigned(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with dropdown as a type data.
     * */
    @SerialName(value = "dropdown")
    @Serializable
    data class ResponseDataDropdown(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with initials as a type data.
     * */
    @SerialName(value = "initials")
    @Serializable
    data class ResponseDataInitials(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with radio as a type data.
     * */
    @SerialName(value = "radio")
    @Serializable
    data class ResponseDataRadio(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with signature data type.
     * */
    @SerialName(value = "signature")
    @Serializable
    data class ResponseDataSignature(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String?,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()

    /**
     * This class represents a response data with text-merge as a type data.
     * */
    @SerialName(value = "text-merge")
    @Serializable
    data class ResponseDataTextMerge(
        @Serializable(with = ApiId.ApiIdSerializer::class)
        @SerialName(value = "api_id")
        val apiId: ApiId?,
        @SerialName(value = "signature_id")
        @Serializable(with = SignatureId.SignatureIdSerializer::class)
        val signatureId: SignatureId?,
        @SerialName(value = "name")
        val name: String?,
        @SerialName(value = "value")
        val value: String,
        @SerialName(value = "required")
        val required: Boolean? = null
    ): ResponseData()
}
