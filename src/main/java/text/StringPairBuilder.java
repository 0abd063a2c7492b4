/*
 * Returns a new StringBuilder holding first then second, open for further appends.
 */
package text;

public final class StringPairBuilder {
    public static StringBuilder of(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
