package app.store2

/**
 * An entry object that has a key.
 */
interface KeyedEntry : ItemSource {
    val label: String
    val data: Iterable<Any>
    val payload: Any
    val key: Any
    /**
     * Defaults to null, so implementations may leave it out entirely.
     */
    val extra: Any?
        get() = null
}
