package util.longmap

/**
 * Shares a single map with no entries, used as a starting point.
 */
object EmptyMapHolder {
    private val EMPTY = LongObjectMap(0, LongArray(0), arrayOfNulls(0))
    val empty: LongObjectMap get() = EMPTY
}
