package compat;

import android.os.Build;

/**
 * Platform checks: whether this Android version has PackageManager's instant app queries (API 26).
 */
public final class AccountRecord {
    private AccountRecord() {
    }

    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
