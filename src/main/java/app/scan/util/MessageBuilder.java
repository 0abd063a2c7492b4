package app.scan.util;

import Y.O0_2;
import Y.i_2;
import util.longmap.NodeBuilder;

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
     * Calls NodeBuilder.P(value, composer, groupId), then passes firstKey and secondKey to the composer's e().
     */
    public static void renderAndApply(int groupId, NodeBuilder nodeBuilder, O0_2 value, i_2 composer, int firstKey, int secondKey) {
        // P() runs first, then firstKey and secondKey go to e() in that order.
        nodeBuilder.P(value, composer, groupId);
        composer.e(firstKey);
        composer.e(secondKey);
    }
}
