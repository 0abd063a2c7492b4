/*
 * Maps int keys to objects with two parallel arrays kept sorted by key and searched by binary
 * search. Removal only marks a slot with DELETED and sets needsCompaction; compact() later
 * squeezes those slots out. size, keyAt, valueAt, indexOfKey and indexOfValue compact first, so
 * the indices they use or return skip removed slots. put appends keys larger than the last one and
 * otherwise defers to insert, and both grow the arrays by the same sizing rule.
 */
package collections;


public class SparseIntArrayMap<E> implements Cloneable {
    public static final int NONE;
    // Marks a removed slot until compact() drops it.
    private static final Object DELETED;

    static {
        NONE = 0;
        // A fresh private Object, so an identity check against it cannot match a stored value.
        DELETED = new Object();
    }

    /**
     * Set by removeAt and cleared by compact() or clear(); while it is set, size still counts
     * removed slots.
     */
    private boolean needsCompaction;
    /**
     * Count of used slots at the front of both arrays, including DELETED ones until compaction;
     * slots past it are spare capacity.
     */
    private int size;
    private int[] keys;
    private Object[] values;

    /**
     * Returns the key's slot, or a negative value whose complement is the insertion point, as
     * insert relies on.
     */
    public final int indexOfKey(final int key) {
        if (this.needsCompaction) {
            this.compact();
        }
        return ArrayHelpers.binarySearch(this.size, key, this.keys);
    }

    /**
     * Moves each live entry left over the gaps, keeping key order, and nulls each vacated slot.
     * Example: values [a, DELETED, c] with size 3 become [a, c, null] with size 2.
     */
    private void compact() {
        final int size = this.size;
        final int[] keys = this.keys;
        final Object[] values = this.values;
        int kept = 0;
        for (int i = 0; i < size; i++) {
            final Object o = values[i];
            if (o != SparseIntArrayMap.DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = o;
                    values[i] = null;
                }
                kept++;
            }
        }
        this.needsCompaction = false;
        this.size = kept;
    }

    /**
     * Fast path: an empty map or a key above the last stored one is appended; otherwise insert
     * handles placement and duplicates.
     */
    public final void put(final int key, final E value) {
        final int size = this.size;
        if (size != 0 && key <= this.keys[size - 1]) {
            this.insert(key, value);
            return;
        }
        // Compacting only when full may free room and avoid growing the arrays.
        if (this.needsCompaction && this.size >= this.keys.length) {
            this.compact();
        }
        final int size2 = this.size;
        if (size2 >= this.keys.length) {
            // New capacity is the smallest (2^e - 12)/4 that holds size + 1 entries; for a full
            // map of 13, byteSize is 56, 52 is too small and 116 fits, so capacity becomes 29.
            int byteSize = (size2 + 1) * 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                final int candidate = (1 << exponent) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            final int growSize = byteSize / 4;
            final int[] keys = new int[growSize];
            final Object[] values = new Object[growSize];
            final int[] keys2 = this.keys;
            System.arraycopy(keys2, 0, keys, 0, keys2.length);
            final Object[] values2 = this.values;
            System.arraycopy(values2, 0, values, 0, values2.length);
            this.keys = keys;
            this.values = values;
        }
        this.keys[size2] = key;
        this.values[size2] = value;
        this.size = size2 + 1;
    }

    public final void insert(final int key, final E value) {
        // An existing key, even one marked DELETED, just has its value overwritten, which revives
        // it.
        final int found = ArrayHelpers.binarySearch(this.size, key, this.keys);
        if (found >= 0) {
            this.values[found] = value;
            return;
        }
        int index = ~found;
        // A DELETED slot at the insertion point can be reused without shifting, because the new
        // key still sits between its neighbours.
        if (index < this.size && this.values[index] == SparseIntArrayMap.DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
            return;
        }
        if (this.needsCompaction && this.size >= this.keys.length) {
            this.compact();
            // Compaction moves the slots, so the insertion point is searched again.
            index = ~ArrayHelpers.binarySearch(this.size, key, this.keys);
        }
        if (this.size >= this.keys.length) {
            int byteSize = (this.size + 1) * 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                final int candidate = (1 << exponent) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            final int growSize = byteSize / 4;
            final int[] keys = new int[growSize];
            final Object[] values = new Object[growSize];
            final int[] keys2 = this.keys;
            System.arraycopy(keys2, 0, keys, 0, keys2.length);
            final Object[] values2 = this.values;
            System.arraycopy(values2, 0, values, 0, values2.length);
            this.keys = keys;
            this.values = values;
        }
        // Opens a gap at index by shifting the tail right: inserting 4 into keys [1, 5, 9] gives
        // index 1, so 5 and 9 move to slots 2 and 3.
        if (this.size - index != 0) {
            final int[] keys3 = this.keys;
            System.arraycopy(keys3, index, keys3, index + 1, this.size - index);
            final Object[] values3 = this.values;
            System.arraycopy(values3, index, values3, index + 1, this.size - index);
        }
        this.keys[index] = key;
        this.values[index] = value;
        ++this.size;
    }

    /**
     * Nulls only the first size values and resets the flag; capacity is kept, and old keys stay in
     * the array beyond size.
     */
    public final void clear() {
        final int size = this.size;
        final Object[] values = this.values;
        for (int i = 0; i < size; ++i) {
            values[i] = null;
        }
        this.size = 0;
        this.needsCompaction = false;
    }

    @Override
    public final SparseIntArrayMap<E> clone() {
        try {
            final SparseIntArrayMap sparseIntArrayMap = (SparseIntArrayMap) super.clone();
            sparseIntArrayMap.keys = this.keys.clone();
            sparseIntArrayMap.values = this.values.clone();
            return sparseIntArrayMap;
        } catch (CloneNotSupportedException cause) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError((Object) cause);
        }
    }

    /**
     * Marks the slot instead of shifting the arrays, and a repeated call on the same slot changes
     * nothing.
     */
    public final void removeAt(final int index) {
        if (this.values[index] != SparseIntArrayMap.DELETED) {
            this.values[index] = SparseIntArrayMap.DELETED;
            this.needsCompaction = true;
        }
    }

    public final int size() {
        if (this.needsCompaction) {
            this.compact();
        }
        return this.size;
    }

    @Override
    public final String toString() {
        // size() compacts first, so the loop below sees only live entries.
        if (this.size() <= 0) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keyAt(i));
            sb.append('=');
            final E value = this.valueAt(i);
            // Printing the map itself by name prevents endless recursion through toString.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public final E valueAt(final int index) {
        if (this.needsCompaction) {
            this.compact();
        }
        return (E) this.values[index];
    }

    /**
     * Only updates a key that is present; a removed key is dropped by the compaction inside
     * indexOfKey and is not revived.
     */
    public final void replace(final int key, final E navEntry) {
        final int indexOfKey = this.indexOfKey(key);
        if (indexOfKey >= 0) {
            final Object previous = this.values[indexOfKey];
            this.values[indexOfKey] = navEntry;
        }
    }

    public final int keyAt(final int index) {
        if (this.needsCompaction) {
            this.compact();
        }
        return this.keys[index];
    }

    public final Object getOrDefault(final int key, final Integer defaultValue) {
        // Searches without compacting, so a DELETED slot must be treated as absent and the default
        // returned.
        final int index = ArrayHelpers.binarySearch(this.size, key, this.keys);
        if (index >= 0 && this.values[index] != SparseIntArrayMap.DELETED) {
            return this.values[index];
        }
        return defaultValue;
    }

    public final int indexOfValue(final E e) {
        if (this.needsCompaction) {
            this.compact();
        }
        for (int i = 0; i < this.size; ++i) {
            // Compares by identity, not equals, and returns the first match.
            if (this.values[i] == e) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the growth rule for 40 bytes: 4 and 20 are too small, 52 fits, so the starting capacity
     * is 13.
     */
    public SparseIntArrayMap() {
        this.needsCompaction = false;
        int exponent = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (exponent >= 32) {
                break;
            }
            byteSize = (1 << exponent) - 12;
            if (40 <= byteSize) {
                break;
            }
            exponent++;
        }
        final int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }
}
