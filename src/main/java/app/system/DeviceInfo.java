package app.system;

import kotlin.text.StringsKt;

import strings.Concat;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.common.base.Preconditions;

import app.logging.Logger2;

/**
 * Provides the application with information about the device.
 */
public final class DeviceInfo {
    public final static int NONE = 0;

    /**
     * Null and empty values become "unknown" with a logged warning. Whitespace-only values pass
     * through unchanged, because only isEmpty is checked.
     */
    private static String requireValue(String value, String displayName) {
        // Verify built-in assumptions.
        Preconditions.checkArgument(!StringsKt.isBlank("unknown"));
        Preconditions.checkArgument(!StringsKt.isBlank(displayName));

        // Validate parameters.
        if (value == null) {
            // If null is provided, log a warning and return the string "unknown" instead.
            Logger2.Dispatcher.logWarn("u3.c", Concat.of("Value for ", displayName, " is null."), null);
            return "unknown";
        } else if (value.isEmpty()) {
            // If an empty string is provided, log a warning and return the string "unknown" instead.
            Logger2.Dispatcher.logWarn("u3.c", Concat.of("Value for ", displayName, " is empty."), null);
            return "unknown";
        }
        return value;
    }


    public static String getDeviceId(Context context) {
        // ANDROID_ID may be unset, which gives null here. requireValue turns that into "unknown".
        String id = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        return requireValue(id, "device ID");
    }

    public static String getOsVersion() {
        // The Build fields are read on every call and go through the same null and empty fallback.
        return requireValue(Build.VERSION.RELEASE, "system version");
    }

    public static String getManufacturer() {
        return requireValue(Build.MANUFACTURER, "system manufacturer");
    }

    public static String getModel() {
        return requireValue(Build.MODEL, "system model");
    }
}
