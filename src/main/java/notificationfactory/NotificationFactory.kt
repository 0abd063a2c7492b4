package notificationfactory

import app.model.UserState
import notification2.Notification
import notification2.RawNotification

/**
 * Turns a raw push message into the notification shown to the given signed-in user.
 */
interface NotificationFactory {
    fun create(rawNotification: RawNotification, user: UserState.LoggedInUser): Notification
}
