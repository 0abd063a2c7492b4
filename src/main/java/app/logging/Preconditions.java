package app.logging;

import strings.StringUtils;
import threading.ThreadUtils;


/**
 * Static convenience methods for preconditions and invariants.
 */
@Deprecated
public final class Preconditions {
    /**
     * Always fails with the formatted error message.
     *
     * @param errorMessageFormat The error message format string.
     * @param args               The format arguments
     */
    public static IllegalStateException fail(String errorMessageFormat, Object... args) {
        // Never returns normally, so callers can rely on control not continuing past this call.
        throw new IllegalStateException(StringUtils.format(errorMessageFormat, args));
    }

    /**
     * Checks that the given object is an instance of the given class and casts it.
     *
     * @param clazz      The Class object that the instance must extend.
     * @param tested     The object to check for inheritance.
     * @return The cast object.
     */
    public static <T> T checkInstance(Class<T> clazz, Object tested) {
        // The message names the expected class and the actual runtime class, or the text "null"
        // when nothing was passed.
        checkArgument(
            clazz.isInstance(tested),
            "Expected instance of %1$s, got %2$s",
            clazz.getName(),
            tested == null ? "null" : tested.getClass().getName());

        // Class.cast returns null for a null argument and throws only for a non-null object of
        // another type.
        return clazz.cast(tested);
    }

    /**
     * Checks that the given object is null or an instance of the given class and casts it.
     *
     * @param clazz      The Class object that the instance must extend.
     * @param tested     The object to check for inheritance.
     * @return The cast object.
     */
    public static <T> T castNullable(Class<T> clazz, Object tested) {
        // Null passes this condition, unlike in checkInstance.
        checkArgument(
            tested == null || clazz.isInstance(tested),
            "Expected instance of %1$s, got %2$s",
            clazz.getName(),
            tested == null ? "null" : tested.getClass().getName());

        // A null input comes back as null from Class.cast.
        return clazz.cast(tested);
    }

    /**
     * Checks that the given reference is not null and returns it.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Checks that the given object is not null and an instance of the given class, and casts it.
     */
    public static <T> T checkNotNull(Class<T> clazz, Object tested) {
        return checkInstance(clazz, checkNotNull(tested));
    }

    private static void checkArgument(boolean condition, String errorMessageFormat, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(StringUtils.format(errorMessageFormat, args));
        }
    }

    /**
     * Checks that we are running on the main thread.
     *
     * @throws IllegalStateException if we are not on the main thread.
     */
    public static void checkMainThread() {
        // Any thread other than the main thread throws here.
        if (!ThreadUtils.isMainThread()) {
            throw new IllegalStateException("Should be running on main thread");
        }
    }
}
