/*
 * Wraps an email address string in an inline value class with a factory, a helper that trims a raw
 * address for display, and a serializer that reads and writes the address as a single string.
 */
package hellosign.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@JvmInline
@Serializable
public value class EmailAddress(
    public val emailAddress: String
) {

    override fun toString(): String {
        return "EmailAddress(emailAddress=$emailAddress)"
    }

    public companion object {
        /**
         * Builds the value as given, without trimming or checking the format.
         */
        public fun of(emailAddress: String): EmailAddress = EmailAddress(emailAddress)

        /**
         * The address as it is shown, without surrounding blanks.
         */
        public fun toDisplayString(emailAddress: String): String = emailAddress.trim()
    }

    /**
     * Reads and writes the address as the bare string.
     */
    public object EmailAddressSerializer : KSerializer<EmailAddress> {
        /**
         * The STRING descriptor makes the address appear in the output as a plain string rather
         * than as a nested object.
         */
        override val descriptor = PrimitiveSerialDescriptor("hellosign.model.EmailAddress", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: EmailAddress) = encoder.encodeString(value.emailAddress)

        /**
         * The decoded text is kept exactly as read and is not trimmed.
         */
        override fun deserialize(decoder: Decoder): EmailAddress = EmailAddress(decoder.decodeString())
    }
}
