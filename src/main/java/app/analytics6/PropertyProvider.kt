package app.analytics6

/**
 * A provider interface that allows getting analytics property containers of a given type.
 */
interface PropertyProvider<T> {
    /**
     * Gets an analytics property container of a given type.
     */
    fun get(): T
    /**
     * Gets an analytics property container and adds it to a given mutable map.
     */
    fun addTo(map: LinkedHashMap<String, Any?>)
}
