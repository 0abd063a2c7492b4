package items

/** Helpers over [ItemSet]s. */
object ItemSets {
    /** How many items [items] holds. */
    @JvmStatic
    fun count(items: ItemSet<*>): Int = items.size
}
