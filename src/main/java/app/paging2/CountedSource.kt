package app.paging2

import items.ItemSet
import items.ItemSets

/**
 * A source of [items] whose [count] is derived from those items by default.
 */
interface CountedSource<T> {
    fun items(): ItemSet<T>
    /**
     * Each read calls items() again; implementations may override with a stored value.
     */
    val count: Int
        get() = ItemSets.count(items())
}
