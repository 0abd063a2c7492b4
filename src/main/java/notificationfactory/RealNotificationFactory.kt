package notificationfactory

import android.content.Context
import android.os.Bundle
import app.model.UserState
import com.dropbox.app.hellosign.R
import notification.navigation.NotificationNavigationParser
import notification.navigation.NotificationPendingIntentFactory
import notification2.Notification
import notification2.RawNotification
import notification2.SignatureRequestEvent

/**
 * A message about a signature request gets one notification per request (a newer one replaces
 * it) whose tap opens that request; any other message is shown without a target.
 */
class RealNotificationFactory(
    private val context: Context,
    private val navigationParser: NotificationNavigationParser,
    private val pendingIntentFactory: NotificationPendingIntentFactory,
) : NotificationFactory {
    override fun create(rawNotification: RawNotification, user: UserState.LoggedInUser): Notification {
        val extras = Bundle().apply { rawNotification.notificationPayload.forEach { (key, value) -> putString(key, value) } }
        val coordinate = navigationParser.parse(extras, user)
        return Notification(
            id = (coordinate?.signatureRequestId ?: rawNotification.title).hashCode(),
            type = coordinate?.notificationType ?: SignatureRequestEvent.Unknown,
            title = rawNotification.title,
            body = rawNotification.body,
            iconRes = R.drawable.ic_dropbox_sign_logo,
            intent = coordinate?.let { pendingIntentFactory.createPendingIntent(context, user, it) },
        )
    }
}
