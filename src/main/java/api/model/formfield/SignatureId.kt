/*
 * Wraps a signature id string as an inline value class and gives it a serializer that reads and
 * writes it as a plain JSON string, not as an object with an "id" key.
 */
package api.model.formfield

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The id of one signer's signature within a request, sent as the bare "signature_id" string.
 */
@Serializable(with = SignatureId.SignatureIdSerializer::class)
@JvmInline
value class SignatureId(val id: String) {
    object SignatureIdSerializer : KSerializer<SignatureId> {
        /**
         * The primitive string kind is what lets formats encode the value bare.
         */
        override val descriptor =
            PrimitiveSerialDescriptor("com.dropbox.hellosign.sdk.api.model.signature_request.SignatureId", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: SignatureId) = encoder.encodeString(value.id)

        override fun deserialize(decoder: Decoder): SignatureId = SignatureId(decoder.decodeString())
    }
}
