package app.scan.util;

public final class ViewModelFactory {

    /**
     * Combines the hash of a float field (using Float.hashCode) with an existing accumulator hash.
     *
     * Expression: (Float.hashCode(value) + seed) * multiplier
     */
    public static int combineHash(float value, int seed, int multiplier) {
        int result = Float.hashCode(value);
        // Int overflow wraps silently. For example, 0f hashes to 0, so seed 3 and multiplier 31
        // give 93.
        return (result + seed) * multiplier;
    }
}
