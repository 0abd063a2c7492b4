package app.text2;

/**
 * Holds a text with two offsets and matches lines against the text.
 */
public final class LineMatcher {
    private final String text;
    public final float endOffset, startOffset;

    public LineMatcher(String text, float startOffset, float endOffset) {
        this.text = text;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    /**
     * Tests whether the specified <var>value</var> equals the text, ignoring case and a trailing carriage return.
     */
    public final boolean matchesLine(String value) {
        // An exact case-insensitive match is tried first. Only the stored text loses one trailing
        // carriage return, so "Name\r" matches "name" but not the reverse.
        if (text.equalsIgnoreCase(value))
            return true;
        if (!text.endsWith("\r"))
            return false;
        return text.substring(0, text.length() - 1).equalsIgnoreCase(value);
    }
}
