package app.scan.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambda;

public final class MessageBuilder {

    /**
     * Builds a formatted string: prefix + firstNumber + separator + secondNumber + suffix.
     */
    public static StringBuilder buildMessage(String prefix, int firstNumber, String separator, int secondNumber, String suffix) {
        // Returns the builder, not a String, so callers can keep appending. Example: "Page ", 2, "
        // of ", 5, "" gives "Page 2 of 5".
        return new StringBuilder(prefix)
                .append(firstNumber)
                .append(separator)
                .append(secondNumber)
                .append(suffix);
    }

    /**
     * Runs the materializer with (value, composer, groupId), then starts replaceable groups firstKey and secondKey.
     */
    public static void renderAndApply(int groupId, ComposableLambda nodeBuilder, SkippableUpdater value, Composer composer, int firstKey, int secondKey) {
        // The materializer runs first, then the firstKey and secondKey groups start in that order.
        nodeBuilder.invoke(value, composer, groupId);
        composer.startReplaceableGroup(firstKey);
        composer.startReplaceableGroup(secondKey);
    }
}
