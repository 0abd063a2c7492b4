/*
 * Immutable identity snapshot whose fields all default to null or an empty map.
 */
package analytics3

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = mapOf()
)
