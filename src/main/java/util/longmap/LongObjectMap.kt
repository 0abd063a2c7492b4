/*
 * Keeps a map from long keys to values in two parallel arrays, sorted by key, and finds entries by
 * binary search. The map is not grown in place: values builds a new map with one more entry, while
 * replaceIfPresent overwrites a slot in place. Setting a slot to null keeps its key, so get still
 * returns null, and the next values call drops it.
 */
package util.longmap

class LongObjectMap(
    private val size: Int,
    private val keys: LongArray,
    private val items: Array<Any?>,
) {

    /**
     * A non-negative result is the slot of the key; a negative result means the key is absent.
     * Callers check only the sign.
     */
    private fun indexOfKey(key: Long): Int {
        if (size == 0) return -1
        if (size == 1) {
            // a single entry is compared directly
            val onlyKey = keys[0]
            return if (onlyKey == key) 0 else if (onlyKey > key) -2 else -1
        }
        var low = 0
        var high = size - 1
        while (low <= high) {
            val midVal = (low + high) ushr 1
            // This relies on keys[0 until size] staying in ascending order.
            val cmp = keys[midVal] - key
            if (cmp < 0) {
                low = midVal + 1
            } else if (cmp > 0) {
                high = midVal - 1
            } else {
                return midVal
            }
        }
        return -(low + 1)
    }

    operator fun get(key: Long): Any? {
        val i = indexOfKey(key)
        return if (i >= 0) items[i] else null
    }

    /**
     * The result holds every non-null entry plus the new one. Example: keys [1, 3, 5] with items
     * [a, null, c], inserting 4→d, gives a length of 3. The loop copies a, skips the null at 3,
     * and writes 4→d before 5, then copies 5→c. The result is [1, 4, 5] with items [a, d, c].
     */
    fun values(key: Long, value: Any?): LongObjectMap {
        // first count how many non-null items
        var countOfNonNullValues = 0
        items.forEach {
            val isNotNull = it != null
            if (isNotNull) countOfNonNullValues++
        }
        val resultLength = countOfNonNullValues + 1
        var resultKeys = LongArray(resultLength)
        var resultItems = arrayOfNulls<Any?>(resultLength)
        // copy the non-null entries in key order, inserting the new entry at its place
        if (resultLength > 1) {
            var writeIndex = 0
            var indexOfInsertion = 0
            while (writeIndex < resultLength && indexOfInsertion < size) {
                val existingKey = keys[indexOfInsertion]
                val existingValue = items[indexOfInsertion]
                // The break leaves indexOfInsertion on this larger key, so the second loop copies
                // it next.
                if (existingKey > key) {
                    resultKeys[writeIndex] = key
                    resultItems[writeIndex] = value
                    writeIndex++
                    break
                }
                if (existingValue != null) {
                    resultKeys[writeIndex] = existingKey
                    resultItems[writeIndex] = existingValue
                    writeIndex++
                }
                indexOfInsertion++
            }
            // Every existing key was at most the new key, so the new entry goes last. For example,
            // inserting 6 into the map above gives [1, 5, 6].
            if (indexOfInsertion == size) {
                // we reached the end, so this is the last item
                resultKeys[resultLength - 1] = key
                resultItems[resultLength - 1] = value
            } else {
                while (writeIndex < resultLength) {
                    val existingKey = keys[indexOfInsertion]
                    val existingValue = items[indexOfInsertion]
                    if (existingValue != null) {
                        resultKeys[writeIndex] = existingKey
                        resultItems[writeIndex] = existingValue
                        writeIndex++
                    }
                    indexOfInsertion++
                }
            }
        } else {
            // no existing entries to copy
            resultKeys[0] = key
            resultItems[0] = value
        }
        return LongObjectMap(resultLength, resultKeys, resultItems)
    }

    /**
     * Returns false when the key is absent, and leaves the map unchanged. For the shared empty map
     * this is always the case.
     */
    fun replaceIfPresent(key: Long, value: Any?): Boolean {
        val indexOfKey = indexOfKey(key)
        if (indexOfKey < 0) return false
        items[indexOfKey] = value
        return true
    }
}
