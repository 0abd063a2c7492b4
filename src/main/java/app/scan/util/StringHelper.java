/*
 * Holds two small helpers. concat joins two strings. applyConfig checks that modifier is not null,
 * passing label as the parameter name, and then starts a replaceable group with key.
 */
package app.scan.util;

public final class StringHelper {

    public static String concat(String prefix, String value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static void applyConfig(Number complete, String label, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int key) {
        complete.intValue();
        // label is passed as the parameter name, so a null modifier throws before the group
        // starts, and the message names label.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, label);
        composer.startReplaceableGroup(key);
    }
}
