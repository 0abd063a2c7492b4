/*
 * Value key joining an id and a key, and data-class equality compares both.
 */
package app.cache

data class SharedStoreCacheKey(
    val id: String,
    val key: String
)
