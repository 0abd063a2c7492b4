// Stand-in for Amplitude Experiment (com.amplitude.experiment). The experiment server is not reached
// here: a fetch completes at once with no variants from the server, so every flag keeps its initial
// variant. Only the members this app calls.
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
