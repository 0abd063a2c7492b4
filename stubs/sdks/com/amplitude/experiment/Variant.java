// Stand-in for Amplitude Experiment (com.amplitude.experiment); Experiment.java says where variants
// come from. Only the members this app calls.
package com.amplitude.experiment;

/** The value of a flag for a user. */
public final class Variant {
    public final String value;
    public final Object payload;

    public Variant(String value, Object payload) {
        this.value = value;
        this.payload = payload;
    }

    public Variant(String value) {
        this(value, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Variant && String.valueOf(value).equals(String.valueOf(((Variant) o).value));
    }

    @Override
    public int hashCode() {
        return String.valueOf(value).hashCode();
    }

    @Override
    public String toString() {
        return "Variant(value=" + value + ")";
    }
}
