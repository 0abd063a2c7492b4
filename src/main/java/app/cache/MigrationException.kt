/*
 * Wraps a failure thrown by the named migration and keeps its cause.
 */
package app.cache

class MigrationException(
    name: String,
    override val cause: Throwable?
) : SharedStoreException("Migration $name throw exception", cause)
