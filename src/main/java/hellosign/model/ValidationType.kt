/*
 * A serializable set of field validation kinds. SerialName maps each constant to a lowercase
 * snake_case wire string, so renaming a constant leaves the serialized form unchanged. Changing a
 * SerialName value changes what is written and what is accepted when reading.
 */
package hellosign.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.sdk.api.model.common.ValidationType")
enum class ValidationType {

    @SerialName("numbers_only")
    NUMBERS_ONLY,
    @SerialName("letters_only")
    LETTERS_ONLY,
    @SerialName("phone_number")
    PHONE_NUMBER,
    @SerialName("bank_routing_number")
    BANK_ROUTING_NUMBER,
    @SerialName("bank_accounting_number")
    BANK_ACCOUNTING_NUMBER,
    @SerialName("email_address")
    EMAIL_ADDRESS,
    @SerialName("zip_code")
    ZIP_CODE,
    @SerialName("social_security_number")
    SOCIAL_SECURITY_NUMBER,
    @SerialName("employer_identification_number")
    EMPLOYER_IDENTIFICATION_NUMBER,
    @SerialName("custom_regex")
    CUSTOM_REGEX,

    ;

}
