package notification.navigation

import android.app.PendingIntent
import android.content.Context
import app.model.UserState.LoggedInUser

/**
 * A factory that accepts [NotificationNavigationCoordinate] and outputs target PendingIntent.
 */
interface NotificationPendingIntentFactory {
    /**
     * Builds the PendingIntent that opens the coordinate's target for viewingUser.
     */
    fun createPendingIntent(context: Context, viewingUser: LoggedInUser, coordinate: NotificationNavigationCoordinate): PendingIntent
}
