package app.scan.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class ComposeLocalReader {
    /**
     * Starts a replaceable group with the given key, then reads the density local.
     */
    public static Object readLocal(Composer composer, int composableKey) {
        // The group starts before the local is read, never after it. Keep that order.
        composer.startReplaceableGroup(composableKey);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }
}
