/*
 * Holds three nullable quota counts and serializes them by hand as a structure of three elements.
 * Serialize writes every element, nulls included, and deserialize requires every element to be
 * present, tracking them in a bit mask. Both methods address elements by the indices fixed in
 * descriptor. The visibility suppression lets the file call the library's internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package account.model

import dev.drewhamilton.poko.Poko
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

@Serializable(with = AccountQuotas.AccountQuotasSerializer::class)
@Poko
class AccountQuotas(
    val apiSignatureRequestsLeft: Int?,
    val documentsLeft: Int?,
    val templates: Int?,
){

    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object AccountQuotasSerializer : KSerializer<AccountQuotas> {
        /**
         * The templates property is read and written under the wire name templates_left. The three
         * element calls fix indices 0, 1 and 2 used below.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.dropbox.hellosign.sdk.api.model.account.AccountQuotas") {
                element<Int?>("api_signature_requests_left", isOptional = false)
                element<Int?>("documents_left", isOptional = false)
                element<Int?>("templates_left", isOptional = false)
            }

        override fun serialize(encoder: Encoder, value: AccountQuotas) {
            // All three elements are written even when null, since deserialize treats a missing
            // element as an error.
            encoder.encodeStructure(descriptor) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.apiSignatureRequestsLeft)
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.documentsLeft)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.templates)
            }
        }

        /**
         * Loops until decodeElementIndex returns -1. A repeated element overwrites the earlier
         * value, and any index above 2 raises UnknownFieldException.
         */
        override fun deserialize(decoder: Decoder): AccountQuotas = decoder.decodeStructure(descriptor){
            var apiSignatureRequestsLeft: Int? = null
            var documentsLeft: Int? = null
            var templates: Int? = null
            // Bit n is set once element n has been read
            var seen = 0
            while(true){
                when(val i = decodeElementIndex(descriptor)){
                    -1 -> break
                    0 -> {
                        apiSignatureRequestsLeft = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), apiSignatureRequestsLeft)
                        seen = seen or 1
                    }
                    1 -> {
                        documentsLeft = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), documentsLeft)
                        seen = seen or 2
                    }
                    2 -> {
                        templates = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), templates)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // All three elements are required, even though they may be null
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
            // Example: input with only api_signature_requests_left and documents_left leaves seen
            // = 3. Since 3 and 7 is 3, not 7, throwMissingFieldException reports the missing
            // templates_left. An explicit null for that element sets bit value 4 and passes,
            // giving templates = null.
            AccountQuotas(apiSignatureRequestsLeft, documentsLeft, templates)
        }
    }
}
