package compat

import app.platform.PlatformSupport
import app.random.DefaultRandom
import app.random.Random2
import app.random.ThreadLocalRandomSource

/**
 * Picks the random implementation from the Android SDK level read at runtime.
 */
open class SdkAwareFactory() : PlatformSupport() {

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

    // Below API 34 uses DefaultRandom; API 34 and newer, or an unknown level, uses ThreadLocalRandomSource.
    override fun defaultRandom(): Random2 {
        val sdkInt = BuildSdkInt.sdkInt
        return if (sdkInt != null && sdkInt < 34) DefaultRandom() else ThreadLocalRandomSource()
    }
}
