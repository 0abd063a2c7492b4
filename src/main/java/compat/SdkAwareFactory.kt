package compat

import Be.b_2
import Be.c_2

/**
 * Picks the random implementation from the Android SDK level read at runtime.
 */
open class SdkAwareFactory() : se.a_2() {

    // SDK_INT read reflectively; null when it cannot be read or is not positive.
    private object BuildSdkInt {
        /**
         * runCatching turns a missing class or field, as off Android, into null. This object
         * initializes once, on first use, so the level is read once.
         */
        val sdkInt: Int? = runCatching {
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    // Below API 34 uses b_2; API 34 and newer, or an unknown level, uses Ce.a_2.
    override fun b(): c_2 {
        val sdkInt = BuildSdkInt.sdkInt
        return if (sdkInt != null && sdkInt < 34) b_2() else Ce.a_2()
    }
}
