/*
 * Wraps a signature request id string in an inline value class that serializes as a bare string
 * rather than as an object. Because the constructor is internal, code outside the module builds
 * instances through of, and the serializer object reads and writes the id through inline encoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api.model.formfield

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@Serializable(with = SignatureRequestId.SignatureRequestIdSerializer::class)
@JvmInline
value class SignatureRequestId internal constructor(val id: String) {
    // serializer() is generated from the @Serializable(with = ...) annotation.
    companion object {
        /**
         * Wraps the string as given, with no checks, so any string including an empty one is
         * accepted.
         */
        fun of(id: String): SignatureRequestId = SignatureRequestId(id)
    }

    object SignatureRequestIdSerializer : GeneratedSerializer<SignatureRequestId> {
        override fun serialize(encoder: Encoder, value: SignatureRequestId) {
            // encodeInline followed by encodeString makes JSON output "abc" rather than
            // {"id":"abc"}.
            encoder.encodeInline(descriptor).encodeString(value.id)
        }

        override fun deserialize(decoder: Decoder): SignatureRequestId {
            // Mirrors serialize: it reads a plain string through the inline decoder and wraps it.
            return SignatureRequestId(decoder.decodeInline(descriptor).decodeString())
        }

        /**
         * Marks the type as inline with one element, "id", so formats treat it as its underlying
         * string.
         */
        override val descriptor: SerialDescriptor =
            InlineClassDescriptor("com.dropbox.hellosign.sdk.api.model.signature_request.SignatureRequestId", this).apply {
                addElement("id", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(String.serializer())
        }
    }
}
