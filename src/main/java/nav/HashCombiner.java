/*
 * Adds offset to text's hashCode, then multiplies; int overflow wraps silently.
 */
package nav;

public final class HashCombiner {
    public static int combine(String text, int offset, int multiplier) {
        return (text.hashCode() + offset) * multiplier;
    }
}
