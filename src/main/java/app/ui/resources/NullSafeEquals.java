package app.ui.resources;

/**
 * Equality that allows nulls on either side: two nulls are equal.
 */
public final class NullSafeEquals {
    private NullSafeEquals() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
