/*
 * Supplies one string from a suspend function, so callers need a coroutine.
 */
package app.common

interface StringSource {
    suspend fun fetchString(): String
}
