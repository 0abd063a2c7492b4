package system

import android.app.ActivityManager
import android.content.Context

/**
 * Gives the activity manager of the context's process.
 */
object ActivityManagerProvider {
    fun get(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}
