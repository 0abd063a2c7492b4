/*
 * Holds the single Json configuration, which tolerates unknown keys, lenient input and omitted
 * nulls.
 */
package hellosign.auth2

import kotlinx.serialization.json.Json

internal object JsonSettings {

    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        explicitNulls = false
        encodeDefaults = true
    }
}
