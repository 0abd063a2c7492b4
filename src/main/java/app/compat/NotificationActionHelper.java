/*
 * Sets whether a notification action being built is contextual, passing the flag straight through.
 */
package app.compat;

import android.app.Notification;

public final class NotificationActionHelper {

    public static void setContextualFlag(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }
}
