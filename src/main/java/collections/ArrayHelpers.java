package collections;

/**
 * Search over the sorted front of a key array.
 */
final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /**
     * Looks for key among keys[0..size), which must be in ascending order. Returns its index, or,
     * when it is absent, the bitwise complement of the index where it would be inserted.
     */
    static int binarySearch(int size, int key, int[] keys) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midKey = keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
