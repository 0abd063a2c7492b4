package app.store2

/**
 * An object that provides other elements.
 */
interface ItemSource {
    /**
     * Each entry is itself an ItemSource, so entries can nest recursively.
     */
    val items: Iterable<KeyedEntry>
}
