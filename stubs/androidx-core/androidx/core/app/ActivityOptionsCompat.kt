// Stand-in for AndroidX Core: ActivityOptionsCompat, the options bundle an activity launch carries.
package androidx.core.app

import android.os.Bundle

open class ActivityOptionsCompat protected constructor() {
    open fun toBundle(): Bundle? = null
}
