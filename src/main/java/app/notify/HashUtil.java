/*
 * Two static helpers, one that mixes a hash and one that closes a fixed run of Compose groups.
 */
package app.notify;

import androidx.compose.runtime.Composer;

public final class HashUtil {
    public static int hashCombine(long value, int seed, int multiplier) {
        int valueHash = Long.hashCode(value);
        // Example: value 5, seed 3 and multiplier 31 give (5+3)*31 = 248; an int overflow wraps
        // around without error.
        return (valueHash + seed) * multiplier;
    }
    
    public static void applyFlags(Composer composer) {
        // Fixed sequence of composer calls
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
