/*
 * Wraps an API identifier string in an inline value class, with a readable toString and a
 * serializer that encodes it as a single string.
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
public value class ApiId(
    public val id: String
) {

    /**
     * For example, ApiId("abc") prints as ApiId(id=abc).
     */
    override fun toString(): String {
        return "ApiId(id=$id)"
    }

    /**
     * Reads and writes the id as the bare string.
     */
    public object ApiIdSerializer : KSerializer<ApiId> {
        /**
         * A STRING primitive descriptor makes the id appear in the output as a plain string, not
         * as an object with an id field.
         */
        override val descriptor = PrimitiveSerialDescriptor("hellosign.model.ApiId", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ApiId) = encoder.encodeString(value.id)

        override fun deserialize(decoder: Decoder): ApiId = ApiId(decoder.decodeString())
    }
}
