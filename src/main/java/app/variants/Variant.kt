/*
 * Holds one variant's string value and an untyped payload, both null by default.
 */
package app.variants

data class Variant(
    val value: String? = null,
    val payload: Any? = null,
)
