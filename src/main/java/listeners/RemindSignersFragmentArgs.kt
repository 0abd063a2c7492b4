/*
 * Holds the one required navigation argument, a request id, and rebuilds it from a Bundle. Reading
 * fails as soon as the id is missing or null.
 */
package listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemindSignersFragmentArgs(
    val requestId: String,
) : NavArgs {
    companion object {
        /**
         * @return a new instance of `RemindSignersFragmentArgs`, created from the `Bundle` and
         * nav action arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemindSignersFragmentArgs {
            // The class loader is set before any value is read, so values read from the bundle
            // resolve against this class's loader.
            bundle.classLoader = RemindSignersFragmentArgs::class.java.classLoader
            val __requestId: String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // A key that is present but stores null is rejected like a missing key, only with
                // a different message.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return RemindSignersFragmentArgs(__requestId)
        }
    }
}
