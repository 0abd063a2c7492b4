package app.analytics6

/**
 * A dummy provider that provides no properties.
 */
class EmptyPropertyProvider : PropertyProvider<Map<String, Any>> {
    /**
     * A new empty map each call; addTo leaves the target map unchanged.
     */
    override fun get(): Map<String, Any> = LinkedHashMap()
    override fun addTo(map: LinkedHashMap<String, Any?>) {}
}
