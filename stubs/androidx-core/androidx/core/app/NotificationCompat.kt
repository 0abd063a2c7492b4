// Stand-in for AndroidX Core: NotificationCompat.Builder and NotificationManagerCompat, over the
// platform's Notification.Builder and NotificationManager.
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context

class NotificationCompat private constructor() {
    class Builder(context: Context, channelId: String) {
        /**
         * Uses the platform builder's channel constructor, which exists only from API 26; the
         * AndroidX builder also works on older releases.
         */
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int): Builder = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?): Builder = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?): Builder = apply { builder.setContentText(text) }
        @Suppress("DEPRECATION")
        fun setPriority(priority: Int): Builder = apply { builder.setPriority(priority) }
        fun setAutoCancel(autoCancel: Boolean): Builder = apply { builder.setAutoCancel(autoCancel) }
        fun setContentIntent(intent: PendingIntent?): Builder = apply { builder.setContentIntent(intent) }
        fun build(): Notification = builder.build()
    }
}

class NotificationManagerCompat private constructor(private val context: Context) {
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    fun notify(id: Int, notification: Notification) = manager.notify(null, id, notification)

    companion object {
        @JvmStatic fun from(context: Context): NotificationManagerCompat = NotificationManagerCompat(context)
    }
}
