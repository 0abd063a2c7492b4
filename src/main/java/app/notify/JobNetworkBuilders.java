/*
 * Static helper that sets a JobInfo builder's required network to the given NetworkRequest.
 */
package app.notify;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetworkBuilders {
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
