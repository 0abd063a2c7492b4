/*
 * Walks the set's chain from a start element, reading each element's Node to find the next one. It
 * stops after as many steps as the map has entries, so the end marker is never returned.
 */
package collections.persistent

import java.util.ConcurrentModificationException

internal class PersistentHashSetIterator<E>(
    private var next: Any?,
    private val map: Map<E, Node>
) : Iterator<E> {
    override fun hasNext() = index < map.size

    private var index = 0

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = next
        index++
        val node = map[result as E]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($result) has changed after it was added to " +
                    "the persistent set."
            )
        next = node.next()
        return result
    }
}
