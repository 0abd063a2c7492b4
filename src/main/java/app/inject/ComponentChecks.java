package app.inject;

/**
 * Checks on what a component hands out: a dependency it provides is never null.
 */
public final class ComponentChecks {
    private ComponentChecks() {
    }

    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
