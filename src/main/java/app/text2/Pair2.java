/*
 * Holds two values of one type that set replaces together; hashCode and toString read the current
 * fields, so their results change after each set.
 */
package app.text2;

import androidx.core.util.Pair;

/**
 * A mutable pair of two objects of the same type.
 */
public final class Pair2<T> {
    T first;
    T second;

    public Pair2() {}

    /**
     * Both fields are package-private, so code in this package may also assign them directly.
     */
    public final void set(T a, T b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) obj;
        return objectsEqual(p.first, first) &&
                objectsEqual(p.second, second);
    }

    /**
     * Same reference, including both null, counts as equal; otherwise the check defers to a's own
     * equals.
     */
    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public final int hashCode() {
        // A null value adds 0, and because XOR is symmetric, set(a, b) and set(b, a) give the same
        // hash.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
