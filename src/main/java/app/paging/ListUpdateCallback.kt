/*
 * Receives list changes as ranges, each a start position and an item count.
 */
package app.paging

interface ListUpdateCallback {
    fun onInserted(position: Int, count: Int)
    fun onRemoved(position: Int, count: Int)
    fun onChanged(position: Int, count: Int)
}
