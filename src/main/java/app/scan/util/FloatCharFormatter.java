package app.scan.util;

public final class FloatCharFormatter {
    /**
     * Formats a float value followed by a char into a string using the provided StringBuilder.
     * The float value is appended first, followed by the char value.
     */
    public static String formatFloatChar(StringBuilder sb, float value, char ch) {
        // This mutates sb, so the result keeps its earlier contents: "a", 1.5f and 'x' give
        // "a1.5x".
        return sb.append(value).append(ch).toString();
    }
}
