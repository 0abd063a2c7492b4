/*
 * Reports whether the app may currently post notifications by asking NotificationManagerCompat for
 * the given context on each call, without caching the result.
 */
package app.factories

import app.scope.AppScope
import notifications.NotificationEnabledInteractor
import androidx.core.app.NotificationManagerCompat
import android.content.Context
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class NotificationStatusChecker(private val context: Context) : NotificationEnabledInteractor {

    override fun isEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
