/*
 * A single callback through which a caller asks for a refresh.
 */
package listeners

interface RefreshListener {
    fun refresh()
}
