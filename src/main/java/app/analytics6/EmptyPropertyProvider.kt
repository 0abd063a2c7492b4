package app.analytics6

/**
 * A dummy provider that provides no properties.
 */
class EmptyPropertyProvider : PropertyProvider<Any> {
    /**
     * A new empty map each call; addTo leaves the target map unchanged.
     */
    override fun get(): Any = LinkedHashMap<Any, Any>()
    override fun addTo(map: LinkedHashMap<String, Any?>) {}
}
