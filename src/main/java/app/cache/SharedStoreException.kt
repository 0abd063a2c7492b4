/*
 * Sealed base of the store's errors, where message and cause both default to null.
 */
package app.cache

sealed class SharedStoreException(
  message: String? = null,
  cause: Throwable? = null
) : Exception(message, cause)
