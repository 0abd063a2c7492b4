/*
 * Asks the server for an attestation nonce. getNonce sends {"username": …} to the get_nonce route
 * through the given RawClient and turns the answer into raw bytes. UsernameWriter writes the
 * argument, NonceReader reads the answer, and the route's error body uses the void serializer.
 */
package app.login.integrity

import app.json.JsonFieldWriter
import app.json.Serializers
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import rpc.RawClient
import java.util.Base64

/**
 * The attestation route: a one-time nonce for the login of [username], which the integrity token
 * then signs.
 */
class AttestationClient(private val transport: RawClient) {

    class AttestationNonce(val nonce: ByteArray)

    fun getNonce(username: String): AttestationNonce =
        transport.rpcStyle(
            transport.host.api, "2/attestation/get_nonce", username, UsernameWriter, NonceReader, Serializers.voidSerializer()
        )

    private object UsernameWriter : JsonFieldWriter<String>() {
        override fun serialize(value: String, g: JsonGenerator) {
            g.writeStartObject()
            g.writeStringField("username", value)
            g.writeEndObject()
        }
    }

    private object NonceReader : JsonFieldWriter<AttestationNonce>() {
        override fun deserialize(p: JsonParser): AttestationNonce {
            expectStartObject(p)
            var nonce: String? = null
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                val field = p.currentName()
                p.nextToken()
                if (field == "nonce") nonce = Serializers.forString().readValue(p) else skipValue(p)
            }
            expectEndObject(p)
            // The nonce arrives as a standard Base64 string and is decoded to bytes here. A
            // missing field throws IllegalArgumentException from requireNotNull, and malformed
            // Base64 throws from the decoder.
            return AttestationNonce(Base64.getDecoder().decode(requireNotNull(nonce) { "Required field \"nonce\" missing." }))
        }
    }
}
