/*
 * Converts arbitrary Kotlin values to and from JSON trees for kotlinx.serialization. serialize
 * turns the value into a JsonElement and hands it to the JSON encoder. deserialize reads a
 * JsonElement and unwraps it back into nested maps, lists, strings, booleans and numbers. Both
 * directions cast to the JSON-specific encoder or decoder, so this serializer works only with the
 * Json format.
 */
package app.serialization.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A [KSerializer] that knows how to serialize Any Kotlin objects to JSON.
 */
object JsonElementSerializer : KSerializer<Any> {

    /**
     * Reuses JsonElement's descriptor, so the format sees the same shape it would for a raw JSON
     * tree.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        // Throws ClassCastException if a non-JSON format calls this serializer.
        val jsonEncoder = encoder as JsonEncoder
        jsonEncoder.encodeJsonElement(value.toJsonElement())
    }

    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as JsonDecoder
        val jsonElement = jsonDecoder.decodeJsonElement()
        return jsonElement.toPlainValue()
    }

    /**
     * Objects become Maps and arrays become Lists, recursing into every child.
     */
    private fun JsonElement.toPlainValue(): Any {
        return when (this) {
            is JsonObject -> this.mapValues { entry -> entry.value.toPlainValue() }
            is JsonArray -> this.map { jsonElement ->
                jsonElement.toPlainValue()
            }
            is JsonPrimitive -> {
                // JsonNull is itself a JsonPrimitive, so it is checked first and rejected with an
                // error rather than returned.
                when {
                    (this is JsonNull) -> error("JsonPrimitive is JsonNull")
                    // Only quoted values stay strings. Unquoted ones are tried as boolean first,
                    // then as number: "true" gives true, and "42" gives 42.0 as a Double.
                    this.isString -> this.content
                    else -> {
                        (this.content.toBooleanStrictOrNull()
                                ?: this.content.toDoubleOrNull()
                                ?: this.content.toIntOrNull()
                                ?: this.content.toLongOrNull()
                                ?: error("Primitive does not conform to boolean, double, or int"))
                    }
                }
            }
        }
    }

    /**
     * Map keys are stringified, so mapOf(1 to true) gives {"1": true}. Any other type, including
     * sets and null, falls to toString(), so null is written as the string "null".
     */
    private fun Any?.toJsonElement(): JsonElement {
        return when (this) {
            is Map<*, *> -> JsonObject(entries.associate { (key, value) ->
               key.toString() to value.toJsonElement()
            })
            is List<*> -> JsonArray(map { it.toJsonElement() })
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            else -> JsonPrimitive(toString())
        }
    }
}
