/*
 * Maps Platform to and from a plain integer using the enum ordinal, so ANDROID becomes 0 and IOS
 * becomes 1.
 */
package notifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlatformSerializer : KSerializer<Platform> {
    override val descriptor = PrimitiveSerialDescriptor(serialName = "platform", kind = PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Platform {
        val selected = decoder.decodeInt()
        // Finds the entry whose ordinal equals the decoded number; an unmatched value such as 5
        // makes first throw NoSuchElementException.
        return Platform.values().first {
            it.ordinal == selected
        }
    }

    override fun serialize(encoder: Encoder, value: Platform) {
        // The ordinal, not the id field, goes on the wire, so reordering the entries changes
        // stored values.
        encoder.encodeInt(value.ordinal)
    }
}
