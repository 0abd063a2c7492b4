package tracking

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the activity that installed its tracker last (held weakly, so a finished activity is
 * not kept alive).
 */
class ActivityTracker(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()

    companion object {
        @Volatile
        var current: ActivityTracker? = null
            private set

        fun install(tracker: ActivityTracker) {
            current = tracker
        }
    }
}
