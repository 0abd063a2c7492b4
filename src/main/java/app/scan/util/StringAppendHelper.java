package app.scan.util;

public final class StringAppendHelper {

    /**
     * Appends an Object value followed by a char to a StringBuilder and returns the resulting string.
     */
    public static String appendObject(StringBuilder sb, Object value, char ch) {
        // A null value appends "null". Both appends stay in sb, so the result includes any earlier
        // contents.
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Appends a boolean value followed by a char to a StringBuilder and returns the resulting string.
     */
    public static String appendBoolean(StringBuilder sb, boolean value, char ch) {
        // Example: true and 'x' append "truex".
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }
}
