// Stand-in for the native scanner library's module initializer (a device library that can't be had):
// the stand-in engine has no native modules, so initializing only records the tag its log lines use.
package startup;

import android.content.Context;

public final class ModuleInitializer {
    private static volatile String logTag;

    private ModuleInitializer() {
    }

    public static void initialize(Context context, String tag) {
        logTag = tag;
    }

    public static String getLogTag() {
        return logTag;
    }
}
