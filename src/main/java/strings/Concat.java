package strings;

/**
 * Joins the string forms of the given parts, in order, with nothing between them; a null part
 * reads "null".
 */
public final class Concat {
    private Concat() {
    }

    public static String of(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concat(Object... parts) {
        return of(parts);
    }

    public static String join(Object... parts) {
        return of(parts);
    }
}
