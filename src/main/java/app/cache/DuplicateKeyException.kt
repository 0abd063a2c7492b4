/*
 * Raised when a key name is registered twice during store configuration.
 */
package app.cache

class DuplicateKeyException(
    key1: SharedDataKey<*>
) : SharedStoreException("Duplicate key $key1")
