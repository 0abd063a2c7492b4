// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Base of the clients bound to a Play services service. Play services are not on this device, so
 * a client never has a connection and carries no telemetry settings.
 */
public abstract class BaseGmsClient<T> {
    private ConnectionTelemetryConfiguration telemetryConfiguration;

    /** Told whether binding to the service worked. */
    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult result);
    }

    public boolean hasConnectionInfo() {
        return telemetryConfiguration != null;
    }

    public boolean isConnecting() {
        return false;
    }

    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    public int getGCoreServiceId() {
        return 0;
    }
}
