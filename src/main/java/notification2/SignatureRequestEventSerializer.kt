/*
 * Converts between the event_type string in a notification payload and SignatureRequestEvent.
 * Decoding looks the string up in eventTypes, so "signature_request_all_signed" yields
 * SignatureRequestCompleted.
 */
package notification2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SignatureRequestEventSerializer : KSerializer<SignatureRequestEvent> {
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("event_type", PrimitiveKind.STRING)

  // Event types without a mapping decode to Unknown.
  override fun deserialize(decoder: Decoder): SignatureRequestEvent {
    return eventTypes[decoder.decodeString()] ?: SignatureRequestEvent.Unknown
  }

  override fun serialize(encoder: Encoder, value: SignatureRequestEvent) {
    // Writes the constant's name, such as SignatureRequestCompleted, rather than the snake_case
    // key that decoding looks up.
    encoder.encodeString(value.toString())
  }
}
