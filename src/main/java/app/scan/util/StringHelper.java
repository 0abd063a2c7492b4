package app.scan.util;

public final class StringHelper {

    public static String concat(String prefix, String value) {
        // A null prefix throws NullPointerException, while a null value is appended as "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static void applyConfig(Number complete, String label, j0.h_2 modifier, Y.h_2 composer, int key) {
        complete.intValue();
        xe.l_2.f(label, modifier);
        composer.e(key);
    }
}
