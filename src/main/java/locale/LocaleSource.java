package locale;

import java.util.Locale;

/**
 * The device's current locale, as an underscore-separated string such as "en_US".
 */
public final class LocaleSource {
    private LocaleSource() {
    }

    public static String get() {
        return Locale.getDefault().toString();
    }
}
