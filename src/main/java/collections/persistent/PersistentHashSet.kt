/*
 * Holds an immutable set that remembers insertion order. For each element, a persistent hash map
 * stores a Node that links to its neighbours; root and last mark the two ends of the chain, and
 * ChainEnd stands for "no element". Adding appends to the chain and removing relinks the
 * neighbours, and each change returns a new set built on a new map. Iteration starts at root and
 * follows the links.
 */
package collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import collections.marker.ChainEnd

class PersistentHashSet<E>(
    private val root: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, Node>
) : AbstractSet<E>(), PersistentSet<E> {
    override fun add(element: E): PersistentSet<E> {
        // An element already present keeps its place, and the same set is returned.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            val newMap = map.put(
                element, Node()
            )
            // The first element becomes both root and last.
            return PersistentHashSet(element, element, newMap)
        } else {
            // The old last element gets a forward link to the new element, and the new node links
            // back to the old last with no next.
            val oldLast = last as E
            val newMap =
                map
                    .put(oldLast, map[oldLast]!!.withNext(element))
                    .put(element, Node(oldLast, ChainEnd))
            return PersistentHashSet(root, element, newMap)
        }
    }

    override val size: Int
        get() = map.size

    override fun contains(element: E) =
        map.containsKey(element)

    override fun iterator(): Iterator<E> =
        PersistentHashSetIterator(root, map)

    override fun remove(element: E): PersistentSet<E> {
        // Removing an absent element returns the same set.
        val node = map[element] ?: return this
        var newMap = map.remove(element)
        // For a, b, c, removing b points a forward to c and c back to a, so root stays a and last
        // stays c.
        if (node.hasPrev()) {
            val previousKey = node.prev() as E
            newMap = newMap.put(previousKey, newMap[previousKey]!!.withNext(node.next()))
        }
        if (node.hasNext()) {
            val nextKey = node.next() as E
            newMap = newMap.put(nextKey, newMap[nextKey]!!.withPrev(node.prev()))
        }
        // Removing the head makes its successor the root, and removing the tail makes its
        // predecessor the last.
        val newRoot = if (!node.hasPrev()) node.next() else root
        val newLast = if (!node.hasNext()) node.prev() else last
        return PersistentHashSet(newRoot, newLast, newMap)
    }

    internal companion object {
        /**
         * EMPTY uses ChainEnd for both ends. empty() casts it to any element type, which it can do
         * because it holds no elements.
         */
        private val EMPTY = PersistentHashSet(ChainEnd, ChainEnd, PersistentHashMap.emptyOf<Any?, Node>())

        internal fun <E> empty() = EMPTY as PersistentSet<E>
    }
}
