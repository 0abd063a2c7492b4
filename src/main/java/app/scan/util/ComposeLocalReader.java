package app.scan.util;

import Y.i_2;
import androidx.compose.ui.platform.Y_2;

public final class ComposeLocalReader {
    /**
     * Passes the given key to the composer, then reads the value for the local returned by Y_2.e().
     */
    public static Object readLocal(i_2 composer, int composableKey) {
        // This runs before l(), never after it. Keep that order.
        composer.e(composableKey);
        return composer.l(Y_2.e());
    }
}
