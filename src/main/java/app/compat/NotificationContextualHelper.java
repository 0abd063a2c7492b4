/*
 * Turns system-generated contextual actions on or off for a notification builder, passing the flag
 * through unchanged.
 */
package app.compat;

import android.app.Notification;

public final class NotificationContextualHelper {

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }
}
