/*
 * Holds a zero flag constant; the private constructor blocks instantiation.
 */
package jalmevex;

public final class IdentifierConstants {

    public static final int NO_FLAGS = 0;

    private IdentifierConstants() {
    }

    static {
        IdentifierConstants.class.getClassLoader();
    }
}
