/*
 * Raised when no encoder was registered for the requested key.
 */
package app.cache

class KeyNotFoundException(
    key: SharedDataKey<*>
) : SharedStoreException("Key $key not found")
