/*
 * Wraps an account id string, which can only be built through of because the constructor is
 * private. The serializer writes the id as a bare string rather than as an object.
 */
package account.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = AccountId.AccountIdSerializer::class)
@Poko
class AccountId private constructor(val id: String){
    object AccountIdSerializer : KSerializer<AccountId>{
        /**
         * A STRING primitive descriptor, together with inline encode and decode, gives the value
         * the same form as a plain string.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.dropbox.hellosign.sdk.api.model.account.AccountId", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: AccountId) {
            encoder.encodeInline(descriptor)?.encodeString(value.id)
        }

        override fun deserialize(decoder: Decoder): AccountId =
            AccountId.of(decoder.decodeInline(descriptor).decodeString())
    }

    companion object {
        fun of(id: String) = AccountId(id)
    }
}
