/*
 * Turns a stream of raw notifications into posted Android system notifications for the logged-in
 * user. process wraps the incoming flow in SubscribeFlow. SubscribeFlow maps each raw item through
 * notificationFactory as it is collected. Each resulting Notification is then built on the app's
 * channel, logged, and posted. Nothing runs until process collects, and it suspends for as long as
 * the upstream flow keeps emitting.
 */
package usernotification

import app.scope.AppScope
import notification2.Notification
import notification2.RawNotification
import notificationfactory.NotificationFactory
import notificationresources.R
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.events.EventProcessor
import app.logging.Logger
import app.model.UserState
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * The [UserNotificationSubscriber] handles updates from [notificationFactory] and publishes them to the Android notification system.
 */
@SingleIn(AppScope::class)
class UserNotificationSubscriber(
    private val context: Context,
    private val notificationFactory: NotificationFactory,
    private val user: UserState.LoggedInUser
): EventProcessor {
    /**
     * This is a cold mapping flow. Each collect call starts a fresh collection of the upstream
     * flow.
     */
    private inner class SubscribeFlow(private val flow: Flow<RawNotification>) : Flow<Notification> {
        private inner class SubscribeCollector(private val downstream: FlowCollector<Notification>) : FlowCollector<RawNotification> {
            /**
             * Converts each raw item for the current user and forwards it in emission order.
             */
            override suspend fun emit(value: RawNotification) {
              downstream.emit(notificationFactory.create(value, user))
            }
        }

        override suspend fun collect(collector: FlowCollector<Notification>) {
            flow.collect(SubscribeCollector(collector))
        }
    }
    /**
     * On Android 8 and later, nothing is shown for a channel id that has not been created.
     */
    private fun getNotificationChannelId() = context.getString(R.string.notification_channel_id)

    override suspend fun process(flow: Flow<RawNotification>) {
        SubscribeFlow(flow).collect { notification ->
            val notificationBuilder =
                NotificationCompat.Builder(context, getNotificationChannelId())

            // Auto-cancel dismisses the notification when the user taps it, which fires
            // notification.intent.
            notificationBuilder
                .setSmallIcon(notification.iconRes)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setPriority(notification.priority)
                .setAutoCancel(true)
                .setContentIntent(notification.intent)

            val notificationManager = NotificationManagerCompat.from(context)
            Logger.logDebug(
                NotificationTags.TAG,
                "User notification subscriber is publishing the notification: $notification"
            )
            // Posting with an id that is already showing replaces that notification instead of
            // adding a new one.
            notificationManager.notify(notification.id, notificationBuilder.build())
        }
    }
}
