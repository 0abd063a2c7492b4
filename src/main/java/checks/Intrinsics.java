/*
 * Static null checks that throw NullPointerException with a message naming the checked parameter
 * or expression. The private constructor keeps the class from being instantiated.
 */
package checks;

/** Null checks that the decompiled factories call with the name first and the value second. */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /**
     * For the name userId, the message is "Parameter specified as non-null is null: userId".
     */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Gives the same check and message as checkNotNullParameter.
     */
    public static void checkParameterIsNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /**
     * Gives the same message form as checkNotNull. For the expression getName(), the message is
     * "getName() must not be null".
     */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
