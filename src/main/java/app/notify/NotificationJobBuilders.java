/*
 * Static helpers that set a notification action's semantic action and mark a job as important
 * while in the foreground.
 */
package app.notify;

import android.app.Notification;
import android.app.job.JobInfo;

public final class NotificationJobBuilders {
    public static void applySemanticAction(Notification.Action.Builder builder, int value) {
        builder.setSemanticAction(value);
    }

    public static void markImportantWhileForeground(android.app.job.JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
}
