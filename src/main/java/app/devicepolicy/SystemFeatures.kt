package app.devicepolicy

import android.app.ActivityManager
import android.content.Context

object SystemFeatures {
    /**
     * Returns the memory amount allocated to this device's apps
     */
    val memoryClassFunction: (Context) -> Int = object : (Context) -> Int {
        override fun invoke(context: Context): Int {
            // memoryClass is the per-app heap limit in megabytes.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.memoryClass
        }
    }

    /**
     * Returns true if the device reports one of the ARC system features.
     */
    val arcDeviceFunction = object : (Context) -> Boolean {
        override fun invoke(context: Context): Boolean {
            val packageManager = context.getPackageManager()
            // Either feature counts; the second is checked only when the first is absent.
            return packageManager.hasSystemFeature("org.chromium.arc") ||
                packageManager.hasSystemFeature("org.chromium.arc.device_management")
        }
    }
}
