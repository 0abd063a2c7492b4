/*
 * Models an account record with eleven fields and converts it to and from a structured serial form
 * by hand. The class keeps the id and the email as plain strings. AccountSerializer wraps them in
 * AccountId and EmailAddress when writing and unwraps them when reading, so those two types decide
 * their wire form. Both serialize and deserialize address elements by the index order set in
 * descriptor, and that order must stay in step with all three. The suppressed visibility warnings
 * let the file call throwMissingFieldException from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package account.model

import hellosign.model.EmailAddress
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = Account.AccountSerializer::class)
class Account(
    val accountId: String,
    val emailAddress: String,
    val isLocked: Boolean?,
    val isPaidHs: Boolean?,
    val isPaidHf: Boolean?,
    val hsPlanName: String?,
    val hsPeriod: String?,
    val quotas: AccountQuotas?,
    val callbackUrl: String?,
    val roleCode: String?,
    val fullName: String?,
) {

    /**
     * Structural equality over all eleven properties: two accounts are equal only if every field
     * matches, and a null matches only a null. It must stay in step with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account) return false

        if (accountId != other.accountId) return false
        if (emailAddress != other.emailAddress) return false
        if (isLocked != other.isLocked) return false
        if (isPaidHs != other.isPaidHs) return false
        if (isPaidHf != other.isPaidHf) return false
        if (hsPlanName != other.hsPlanName) return false
        if (hsPeriod != other.hsPeriod) return false
        if (quotas != other.quotas) return false
        if (callbackUrl != other.callbackUrl) return false
        if (roleCode != other.roleCode) return false
        if (fullName != other.fullName) return false

        return true
    }

    /**
     * Combines the same eleven properties in the same order as equals, so equal accounts give
     * equal hashes. Each step multiplies the running value by 31 and adds the next field's hash,
     * with a null adding 0. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + emailAddress.hashCode()
        result = 31 * result + (isLocked?.hashCode() ?: 0)
        result = 31 * result + (isPaidHs?.hashCode() ?: 0)
        result = 31 * result + (isPaidHf?.hashCode() ?: 0)
        result = 31 * result + (hsPlanName?.hashCode() ?: 0)
        result = 31 * result + (hsPeriod?.hashCode() ?: 0)
        result = 31 * result + (quotas?.hashCode() ?: 0)
        result = 31 * result + (callbackUrl?.hashCode() ?: 0)
        result = 31 * result + (roleCode?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the id in the AccountId(id=...) form and passes the email through
     * EmailAddress.toDisplayString instead of printing the raw string. Every other field is
     * printed as is, with null shown as the word null.
     */
    override fun toString(): String {
        return "Account(accountId=AccountId(id=$accountId), emailAddress=${EmailAddress.toDisplayString(emailAddress)}, isLocked=$isLocked, " +
                "isPaidHs=$isPaidHs, isPaidHf=$isPaidHf, hsPlanName=$hsPlanName, hsPeriod=$hsPeriod, quotas=$quotas, " +
                "callbackUrl=$callbackUrl, roleCode=$roleCode, fullName=$fullName)"
    }

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object AccountSerializer : KSerializer<Account> {
        override fun serialize(encoder: Encoder, value: Account) {
            encoder.encodeStructure(descriptor){
                // The stored strings are wrapped here so the id and the email take the wire form
                // of their own serializers.
                encodeSerializableElement(descriptor, 0, AccountId.AccountIdSerializer, AccountId.of(value.accountId))
                encodeSerializableElement(descriptor, 1, EmailAddress.EmailAddressSerializer, EmailAddress.of(value.emailAddress))
                // Elements 2 to 7 are always written, even when null, because the descriptor marks
                // them required and deserialize rejects input that lacks any of them.
                encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isLocked)
                encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isPaidHs)
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isPaidHf)
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.hsPlanName)
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.hsPeriod)
                encodeNullableSerializableElement(descriptor, 7, AccountQuotas.serializer(), value.quotas)
                // The optional elements 8 to 10 are left out when null unless the format asks for
                // default values to be encoded. A non-null value is always written.
                if(shouldEncodeElementDefault(descriptor, 8) || value.callbackUrl != null){
                    encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.callbackUrl)
                }
                if(shouldEncodeElementDefault(descriptor, 9) || value.roleCode != null){
                    encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.roleCode)
                }
                if(shouldEncodeElementDefault(descriptor, 10) || value.fullName != null){
                    encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.fullName)
                }
            }
        }

        /**
         * Reads elements in whatever order the decoder yields them until it signals the end with
         * -1, storing each into its local and setting its bit in seen. If an element appears
         * twice, the later read wins, and the earlier value is passed in as the previous value. An
         * index outside 0 to 10 raises UnknownFieldException.
         */
        override fun deserialize(decoder: Decoder): Account = decoder.decodeStructure(descriptor){
            var accountId: AccountId? = null
            var emailAddress: EmailAddress? = null
            var isLocked: Boolean? = null
            var isPaidHs: Boolean? = null
            var isPaidHf: Boolean? = null
            var hsPlanName: String? = null
            var hsPeriod: String? = null
            var quotas: AccountQuotas? = null
            var callbackUrl: String? = null
            var roleCode: String? = null
            var fullName: String? = null
            // Bit n is set once element n has been read
            var seen = 0
            while(true){
                when(val i = decodeElementIndex(descriptor)){
                    -1 -> break
                    0 -> {
                        accountId = decodeSerializableElement(descriptor, 0, AccountId.serializer(), accountId)
                        seen = seen or 0x1
                    }
                    1 -> {
                        emailAddress = decodeSerializableElement(descriptor, 1, EmailAddress.serializer(), emailAddress)
                        seen = seen or 0x2
                    }
                    2 -> {
                        isLocked = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), isLocked)
                        seen = seen or 0x4
                    }
                    3 -> {
                        isPaidHs = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), isPaidHs)
                        seen = seen or 0x8
                    }
                    4 -> {
                        isPaidHf = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isPaidHf)
                        seen = seen or 0x10
                    }
                    5 -> {
                        hsPlanName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), hsPlanName)
                        seen = seen or 0x20
                    }
                    6 -> {
                        hsPeriod = decodeNullableSerializableElement(descriptor, 6, String.serializer(), hsPeriod)
                        seen = seen or 0x40
                    }
                    7 -> {
                        quotas = decodeNullableSerializableElement(descriptor, 7, AccountQuotas.serializer(), quotas)
                        seen = seen or 0x80
                    }
                    8 -> {
                        callbackUrl = decodeNullableSerializableElement(descriptor, 8, String.serializer(), callbackUrl)
                        seen = seen or 0x100
                    }
                    9 -> {
                        roleCode = decodeNullableSerializableElement(descriptor, 9, String.serializer(), roleCode)
                        seen = seen or 0x200
                    }
                    10 -> {
                        fullName = decodeNullableSerializableElement(descriptor, 10, String.serializer(), fullName)
                        seen = seen or 0x400
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // The first eight elements are required, even those that may be null
            if (255 != (seen and 0xff)) throwMissingFieldException(seen, 255, descriptor)
            // The mask check ensures elements 0 and 1 were read, and both were decoded with
            // non-null serializers, so the !! only unwraps them. Example: input with every element
            // but callback_url gives seen = 0x6ff; 0x6ff and 0xff is 255, so it passes and
            // callbackUrl stays null. Without quotas, seen and 0xff is 0x7f, which is 127, so
            // throwMissingFieldException is raised.
            Account(accountId!!.id, emailAddress!!.emailAddress, isLocked, isPaidHs, isPaidHf, hsPlanName, hsPeriod, quotas, callbackUrl, roleCode, fullName)
        }

        /**
         * The serial name and element names define the wire form. The order of the element calls
         * fixes indices 0 to 10 used in serialize and deserialize, so inserting or reordering an
         * entry shifts every index after it. Elements 0 to 7 are required and 8 to 10 are
         * optional, which matches the 0xff mask.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.dropbox.hellosign.sdk.api.model.account.Account"){
            element<AccountId>("account_id", isOptional = false)
            element<EmailAddress>("email_address", isOptional = false)
            element<Boolean?>("is_locked", isOptional = false)
            element<Boolean?>("is_paid_hs", isOptional = false)
            element<Boolean?>("is_paid_hf", isOptional = false)
            element<String?>("hs_plan_name", isOptional = false)
            element<String?>("hs_period", isOptional = false)
            element<AccountQuotas?>("quotas", isOptional = false)
            element<String?>("callback_url", isOptional = true)
            element<String?>("role_code", isOptional = true)
            element<String?>("full_name", isOptional = true)
        }
    }
}
