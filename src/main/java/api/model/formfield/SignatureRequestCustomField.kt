/*
 * Models a signature request's custom field as a sealed type with two kinds, a checkbox holding a
 * Boolean and a text field holding a String, which share name, required, apiId and editor. Each
 * kind has its own serializer object: serialize hands the field to its companion's writeSelf, and
 * deserialize reads elements by index in whatever order the input gives them. The element indices
 * in writeSelf, deserialize, the descriptor and childSerializers must stay in step. The
 * sealed-class serializer handles both kinds under a class discriminator, while
 * SignatureRequestCustomFieldSerializer picks the kind from the JSON "type" content instead. The
 * suppressions allow use of internal kotlinx.serialization APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api.model.formfield

import hellosign.model.ApiId
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Subclasses are checked exhaustively by the sealed hierarchy, so adding a kind also means adding
 * it to both arrays below and to selectDeserializer.
 */
sealed class SignatureRequestCustomField {

    companion object {
        /**
         * Returns the same stored instance on every call once the lazy value is set.
         */
        fun serializer(): KSerializer<SignatureRequestCustomField> {
            return serializerLazy.value
        }

        /**
         * PUBLICATION lets concurrent first callers each build a serializer, but only the first
         * result is kept and returned to everyone.
         */
        private val serializerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The class array and serializer array are parallel: the class at position k is
            // written and read with the serializer at position k, and each subclass is known to
            // the discriminator by its descriptor name, "checkbox" or "text".
            SealedClassSerializer<SignatureRequestCustomField>("com.dropbox.hellosign.sdk.api.model.signature_request.SignatureRequestCustomField", SignatureRequestCustomField::class, arrayOf(SignatureRequestCustomField.CustomFieldCheckbox::class, SignatureRequestCustomField.CustomFieldText::class), arrayOf(CustomFieldCheckbox.CustomFieldCheckboxSerializer, CustomFieldText.CustomFieldTextSerializer))
        }
    }

    /**
     * Checkbox kind: value is a nullable Boolean and is a required element, so it must be present
     * in the input even when null.
     */
    @Serializable(with = CustomFieldCheckbox.CustomFieldCheckboxSerializer::class)
    data class CustomFieldCheckbox(
        val value: Boolean?,
        val name: String,
        val required: Boolean? = null,
        val apiId: ApiId? = null,
        val editor: String? = null
    ) : SignatureRequestCustomField() {
        companion object {
            // serializer() is generated from the @Serializable(with = ...) annotation.

            // Optional elements are written only when set or when the format encodes defaults.
            @JvmStatic
            fun writeSelf(self: CustomFieldCheckbox, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Element 0 is written unconditionally, as null if unset, because the descriptor
                // marks it non-optional.
                output.encodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), self.value)
                output.encodeStringElement(serialDesc, 1, self.name)
                // Example: with JSON encodeDefaults off, required = null skips this element, while
                // required = false is written as false.
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.required != null) {
                    output.encodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), self.required)
                }
                if (output.shouldEncodeElementDefault(serialDesc, 3) || self.apiId != null) {
                    // Written under the key "api_id", which is the descriptor's name for index 3.
                    output.encodeNullableSerializableElement(serialDesc, 3, ApiId.ApiIdSerializer, self.apiId)
                }
                if (output.shouldEncodeElementDefault(serialDesc, 4) || self.editor != null) {
                    output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.editor)
                }
            }
        }

        object CustomFieldCheckboxSerializer : GeneratedSerializer<SignatureRequestCustomField.CustomFieldCheckbox> {
            override fun serialize(encoder: Encoder, value: SignatureRequestCustomField.CustomFieldCheckbox) {
    	        val serialDesc = descriptor
    	        val output = encoder.beginStructure(serialDesc)
    	        CustomFieldCheckbox.writeSelf(value, output, serialDesc)
    	        output.endStructure(serialDesc)
    	    }

            /**
             * Every local starts as null, and a bit in seen is set once its element has been read,
             * even if the value read is null.
             */
            override fun deserialize(decoder: Decoder): CustomFieldCheckbox {
    	        var value : Boolean? = null
                var required : Boolean? = null
    	        var name : String? = null
                var apiId : ApiId? = null
                var editor : String? = null
                // Bit layout is 1 for value, 2 for name, 4 for required, 8 for apiId and 0x10 for
                // editor.
                var seen = 0
    	        val serialDesc = descriptor
    	        val input : CompositeDecoder = decoder.beginStructure(serialDesc)
    	        loop@ while (true) {
    	            // Indices arrive in input order, so fields may appear in any order, and a
    	            // repeated key simply overwrites the earlier value.
    	            when (val i = input.decodeElementIndex(serialDesc)) {
    	                CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // The current value is passed as the previous one, which the decoder
                            // may use when merging a repeated element.
                            value = input.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), value)
                            seen = seen or 1
                        }
                        1 -> {
                            name = input.decodeStringElement(serialDesc, i)
                            seen = seen or 2
                        }
                        2 -> {
                            required = input.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), required)
                            seen = seen or 4
                        }
                        3 -> {
                            apiId = input.decodeNullableSerializableElement(serialDesc, 3, ApiId.ApiIdSerializer, apiId)
                            seen = seen or 8
                        }
                        4 -> {
                            editor = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), editor)
                            seen = seen or 0x10
                        }
    	                else -> throw UnknownFieldException(i)
    	            }
    	        }
    	        // The structure is closed before the required-field check, so a missing field is
    	        // reported only after all input has been consumed.
    	        input.endStructure(serialDesc)
                // "value" and "name" are required elements
                if ((seen and 3) != 3) {
                    // Example: input with only value and api_id gives seen = 0b1001, and 0b1001
                    // and 3 = 1, so name is reported missing; an explicit "value": null still sets
                    // bit 1 and passes.
                    throwMissingFieldException(seen, 3, serialDesc)
                }
    	        // name!! cannot fail here because bit 2 is set only after decodeStringElement has
    	        // assigned a non-null String.
    	        return CustomFieldCheckbox(value, name!!, required, apiId, editor)
            }

            /**
             * The serial name "checkbox" and this element order define the indices used above, and
             * the second addElement argument marks an element as optional.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("checkbox", this, 5).apply {
                    addElement("value", false)
                    addElement("name", false)
                    addElement("required", true)
                    addElement("api_id", true)
                    addElement("editor", true)
                }
            /**
             * Order and nullability must match the descriptor indices: value and the three
             * trailing elements are nullable, and name is not.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(Boolean.serializer().nullable, String.serializer(), Boolean.serializer().nullable, ApiId.ApiIdSerializer.nullable, String.serializer().nullable)
            }
        }
    }

    /**
     * Text kind: identical in shape to the checkbox except that value is a nullable String.
     */
    @Serializable(with = CustomFieldText.CustomFieldTextSerializer::class)
    data class CustomFieldText(
        val value: String?,
        val name: String,
        val required: Boolean? = null,
        val apiId: ApiId? = null,
        val editor: String? = null
    ) : SignatureRequestCustomField() {
        companion object {
            // serializer() is generated from the @Serializable(with = ...) annotation.

            // Optional elements are written only when set or when the format encodes defaults.
            @JvmStatic
            fun writeSelf(self: CustomFieldText, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // As with the checkbox, value is always written and the three trailing elements
                // are written only when non-null or when defaults are encoded.
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.value)
                output.encodeStringElement(serialDesc, 1, self.name)
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.required != null) {
                    output.encodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), self.required)
                }
                if (output.shouldEncodeElementDefault(serialDesc, 3) || self.apiId != null) {
                    output.encodeNullableSerializableElement(serialDesc, 3, ApiId.ApiIdSerializer, self.apiId)
                }
                if (output.shouldEncodeElementDefault(serialDesc, 4) || self.editor != null) {
                    output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.editor)
                }
            }
        }

        object CustomFieldTextSerializer : GeneratedSerializer<SignatureRequestCustomField.CustomFieldText> {
            override fun serialize(encoder: Encoder, value: SignatureRequestCustomField.CustomFieldText) {
    	        val serialDesc = descriptor
    	        val output = encoder.beginStructure(serialDesc)
    	        CustomFieldText.writeSelf(value, output, serialDesc)
    	        output.endStructure(serialDesc)
    	    }

            /**
             * Uses the same seen bitmask scheme and index order as the checkbox deserializer.
             */
            override fun deserialize(decoder: Decoder): CustomFieldText {
                var value : String? = null
    			var name : String? = null
                var required : Boolean? = null
                var apiId : ApiId? = null
                var editor : String? = null
                var seen = 0
    	        val serialDesc = descriptor
    	        val input = decoder.beginStructure(serialDesc)
    	        loop@ while (true) {
    	            when (val i = input.decodeElementIndex(serialDesc)) {
    	                CompositeDecoder.DECODE_DONE -> break@loop
    	                0 -> {
                            value = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), value)
                            seen = seen or 1
                        }
    	                1 -> {
                            name = input.decodeStringElement(serialDesc, i)
                            seen = seen or 2
                        }
    	                2 -> {
                            required = input.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), required)
                            seen = seen or 4
                        }
    	                3 -> {
                            apiId = input.decodeNullableSerializableElement(serialDesc, 3, ApiId.ApiIdSerializer, apiId)
                            seen = seen or 8
                        }
    	                4 -> {
                            editor = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), editor)
                            seen = seen or 0x10
                        }
    	                else -> throw UnknownFieldException(i)
    	            }
    	        }
    	        input.endStructure(serialDesc)
                // "value" and "name" are required elements
                if ((seen and 3) != 3) {
                    // Throws when either value or name never appeared in the input, reporting
                    // which of the two bits is unset.
                    throwMissingFieldException(seen, 3, serialDesc)
                }
    	        // A missing optional element stays null, so for example {"value":"x","name":"n"}
    	        // yields required, apiId and editor all null.
    	        return CustomFieldText(value, name!!, required, apiId, editor)
            }

            /**
             * Its serial name "text" is the discriminator the sealed serializer uses for this
             * kind.
             */
            override val descriptor: SerialDescriptor =
                PluginGeneratedSerialDescriptor("text", this, 5).apply {
                    addElement("value", false)
                    addElement("name", false)
                    addElement("required", true)
                    addElement("api_id", true)
                    addElement("editor", true)
                }
            override fun childSerializers(): Array<KSerializer<*>> {
                // Value is a nullable String here, which is the only difference from the checkbox
                // child list.
                return arrayOf(String.serializer().nullable, String.serializer(), Boolean.serializer().nullable, ApiId.ApiIdSerializer.nullable, String.serializer().nullable)
            }
        }
    }
}

/**
 * A request's custom field as the API sends it, a JSON object whose "type" ("text" or "checkbox")
 * picks the kind.
 */
object SignatureRequestCustomFieldSerializer :
    JsonContentPolymorphicSerializer<SignatureRequestCustomField>(SignatureRequestCustomField::class) {
    /**
     * Only the exact string "checkbox" chooses the checkbox serializer; a missing "type", a JSON
     * null or any other value such as "text" falls through to the text serializer, and a
     * non-object element makes jsonObject throw.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<SignatureRequestCustomField> =
        if (element.jsonObject["type"]?.jsonPrimitive?.content == "checkbox") {
            SignatureRequestCustomField.CustomFieldCheckbox.CustomFieldCheckboxSerializer
        } else {
            SignatureRequestCustomField.CustomFieldText.CustomFieldTextSerializer
        }
}
