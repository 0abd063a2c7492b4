/*
 * Store error that carries only a storage failure's cause, with no message.
 */
package app.cache

class StorageException(
    cause: Throwable?
) : SharedStoreException(cause = cause)
