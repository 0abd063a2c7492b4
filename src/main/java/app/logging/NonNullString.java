package app.logging;

import java.io.Serializable;

/**
 * Serializable wrapper around a String that must not be null.
 */
public final class NonNullString implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -5207279028234327966L;

    private final String value;

    /**
     * Construct a new NonNullString
     *
     * @param value the string to hold
     * @throws NullPointerException If string is null, throws.
     */
    public NonNullString(String value) {
        // Rejecting null here means getValue, equals and hashCode never need their own null
        // checks.
        if (value == null) {
            throw new NullPointerException("Object must not be null.");
        }

        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison; the class is final, so only other NonNullString instances can be
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NonNullString that = (NonNullString) o;
        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
