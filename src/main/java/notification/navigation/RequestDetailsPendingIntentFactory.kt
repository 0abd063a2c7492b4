/*
 * Builds the PendingIntent that a notification tap fires: a navigation deep link that starts the
 * home activity by class name, loads the home navigation graph and lands on the request details
 * destination. The request id and the event type travel in the destination's arguments as strings.
 */
package notification.navigation

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.model.UserState.LoggedInUser
import com.dropbox.app.hellosign.R

/**
 * Opens the coordinate's signature request on the home screen's request details, with the event
 * type as the notification that led there.
 */
class RequestDetailsPendingIntentFactory : NotificationPendingIntentFactory {
    override fun createPendingIntent(context: Context, viewingUser: LoggedInUser, coordinate: NotificationNavigationCoordinate): PendingIntent =
        NavDeepLinkBuilder(context)
            .setComponentName(ComponentName(context.packageName, HOME_ACTIVITY))
            .setGraph(R.navigation.hellosign_home_navgraph)
            .setDestination(R.id.helloSignRequestDetailsFragment)
            .setArguments(
                Bundle().apply {
                    putString("signatureId", coordinate.signatureRequestId)
                    // The event type is passed as its enum constant's name, so the receiving
                    // screen has to read it back by that name.
                    putString("notificationType", coordinate.notificationType.name)
                },
            )
            .createPendingIntent()

    private companion object {
        // The activity is named by a string rather than a class reference, so it must match the
        // activity's fully qualified class name exactly.
        const val HOME_ACTIVITY = "com.dropbox.hellosign.home.impl.view.HelloSignHomeActivity"
    }
}
