/*
 * Looks up the ActivityManager and StorageManager from the application context once, during
 * construction.
 */
package app.init

import system.ActivityManagerProvider
import android.app.ActivityManager
import android.content.Context
import android.os.storage.StorageManager

class SystemServices(
    contextHolder: ApplicationContextHolder
) : TaskRegistry() {
    val activityManager: ActivityManager
    val storageManager: StorageManager?

    init {
        // A RuntimeException from the lookup, or a result that is not a StorageManager, leaves
        // storageManager null, so callers must handle null.
        storageManager = try {
            contextHolder.appContext.getSystemService(Context.STORAGE_SERVICE) as? StorageManager
        } catch (e: RuntimeException) {
            null
        }
        // A failure here is not caught, unlike the storage lookup, and propagates out of the
        // constructor.
        activityManager = ActivityManagerProvider.get(contextHolder.appContext)
    }
}
