package app.system;

import android.os.Build;

/**
 * The maker of the device the app runs on, as the build properties give it.
 */
public final class DeviceManufacturer {
    private DeviceManufacturer() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
