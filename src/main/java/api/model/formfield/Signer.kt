/*
 * Models a signer as one of two kinds: a template signer tied to a role, or a signature-request
 * signer with an optional order. Both carry a name, email, PIN and SMS number, and each is a
 * kotlinx serializable data class whose encoded keys include email_address and sms_phone_number.
 */
package api.model.formfield

import hellosign.model.EmailAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, the class lets a when expression over its two subclasses be exhaustive.
 */
sealed class Signer {

  /**
   * Every subclass supplies these values, so code holding a Signer can read them without knowing
   * which kind it has.
   */
  abstract val name: String
  abstract val emailAddress: EmailAddress
  abstract val pin: String?
  abstract val smsPhoneNumber: String?

  @Serializable
  @SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.Signer.TemplateSigner")
  data class TemplateSigner(
    val role: String,
    override val name: String,
    @SerialName("email_address")
    override val emailAddress: EmailAddress,
    override val pin: String? = null,
    @SerialName("sms_phone_number")
    override val smsPhoneNumber: String? = null,
  ) : Signer() {
    // Builds a signer from the three required values and leaves pin and smsPhoneNumber null.
    @JvmOverloads
    constructor(
      role: String,
      name: String,
      emailAddress: EmailAddress,
    ) : this (
      role = role,
      name = name,
      emailAddress = emailAddress,
      pin = null,
      smsPhoneNumber = null
    )

    // Lists every property in declaration order.
    override fun toString(): String =
      "TemplateSigner(" +
        "role=$role, " +
        "name=$name, " +
        "emailAddress=$emailAddress, " +
        "pin=$pin, " +
        "smsPhoneNumber=$smsPhoneNumber" +
        ")"
  }

  /**
   * Has no role; order is nullable and defaults to null.
   */
  @Serializable
  @SerialName("com.dropbox.hellosign.sdk.api.model.signature_request.Signer.SignatureRequestSigner")
  data class SignatureRequestSigner(
    override val name: String,
    @SerialName("email_address")
    override val emailAddress: EmailAddress,
    override val pin: String? = null,
    @SerialName("sms_phone_number")
    override val smsPhoneNumber: String? = null,
    val order: Int? = null,
  ) : Signer() {
    /**
     * order must still be passed, though it may be null, while pin and smsPhoneNumber are set to
     * null.
     */
    @JvmOverloads
    constructor(
      name: String,
      emailAddress: EmailAddress,
      order: Int?
    ) : this (
      name = name,
      emailAddress = emailAddress,
      pin = null,
      smsPhoneNumber = null,
      order = order,
    )

    override fun toString(): String =
      "SignatureRequestSigner(" +
        "name=$name, " +
        "emailAddress=$emailAddress, " +
        "pin=$pin, " +
        "smsPhoneNumber=$smsPhoneNumber, " +
        "order=$order" +
        ")"
  }
}
