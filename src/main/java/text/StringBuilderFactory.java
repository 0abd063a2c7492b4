/*
 * Returns a new StringBuilder holding text; a null text appends the four characters null.
 */
package text;

public final class StringBuilderFactory {
    public static StringBuilder of(String text) {
        return new StringBuilder().append(text);
    }
}
