package androidcomponent;

import android.net.ConnectivityManager;

import app.devicepolicy.SystemServices;

/**
 * Module that hands on the connectivity manager of the Android component (SystemServices).
 */
public final class AndroidComponentModule {
    public static ConnectivityManager provide(SystemServices androidComponent) {
        return androidComponent.getConnectivityManager();
    }
}
