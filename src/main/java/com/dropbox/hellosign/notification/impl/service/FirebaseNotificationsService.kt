/*
 * Receives Firebase Cloud Messaging pushes and forwards each one's title, body and data map onto
 * the injected event channel as a RawNotification. onCreate pulls the injected fields from the
 * app-scoped services and, if the notifications feature flag is on, registers the injected
 * notification channel with the system; onMessageReceived then relies on those fields. Both
 * methods return early below Android O (API 26), so on older devices nothing is injected, no
 * channel is created and no message is published.
 */
package com.dropbox.hellosign.notification.impl.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.coroutines.AppCoroutineScope
import app.events.EventChannel
import app.talrerel.DefaultTalreRelProvider
import app.logging.Logger2
import notification2.RawNotification
import com.dropbox.kaiken.scoping.AppServicesProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import features.NotificationTalreRel
import javax.inject.Inject
import notification.NotificationsServiceInjector

private const val TAG = "FirebaseNotificationsService"

/**
 * A handler for Firebase Cloud Messaging events.
 */
class FirebaseNotificationsService : FirebaseMessagingService() {
    @field:Inject lateinit var notificationPublisher: EventChannel
    @field:Inject lateinit var deviceRegistrar: AppCoroutineScope
    @field:Inject lateinit var talreRelInteractor: DefaultTalreRelProvider
    @field:Inject lateinit var notificationManager: NotificationManager
    @field:Inject lateinit var notificationChannel: NotificationChannel

    /**
     * Recomputed from the feature flag on every read, so the log and the check below each query it
     * separately.
     */
    private val isNotificationsEnabled: Boolean

        get() = NotificationTalreRel.isNotificationsFeatureOn(talreRelInteractor)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Below O, onCreate returned before injection, so this early return also keeps the
        // uninitialized lateinit fields from being touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        Logger2.d(
            TAG,
            "Notifications is enabled: $isNotificationsEnabled",
            null
        )

        if (!isNotificationsEnabled) {
            // Do not publish the notification while notifications are disabled.
            return
        }

        // Messages without a notification title or body, such as data-only messages, are dropped
        // without a log entry.
        val title = remoteMessage.notification?.title ?: return
        val body = remoteMessage.notification?.body ?: return
        // A failure to publish is only logged, so one bad message does not escape into the
        // messaging service.
        try {
            notificationPublisher.send(RawNotification(title, body, remoteMessage.data))
        } catch (e: Exception) {
            Logger2.d(TAG, "Could not publish notification $remoteMessage: $e", null)
        }

    }

    override fun onNewToken(token: String) {
        Logger2.d(TAG, "Refreshed token", null)
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Injects this service from the app-scoped services.
        val appServices = (application as AppServicesProvider).provideAppServices()
        (appServices as NotificationsServiceInjector).inject(this)

        // The channel is created only if the flag is on when the service is created; enabling the
        // flag later does not create it here.
        if (isNotificationsEnabled) {
            Logger2.d(TAG, "App-scoped notifications channel created", null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
