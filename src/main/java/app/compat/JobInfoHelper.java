/*
 * Marks a job being built as expedited; the flag is always set to true.
 */
package app.compat;

import android.app.job.JobInfo;

public final class JobInfoHelper {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
