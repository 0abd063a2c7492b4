// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.internal;

/** The telemetry settings of one service connection. */
public class ConnectionTelemetryConfiguration {
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int[] methodInvocationMethodKeyAllowlist;
    private final int[] methodInvocationMethodKeyDisallowlist;
    private final int maxMethodInvocationsLogged;

    /**
     * This stub is a plain holder that cannot be parceled, while the library's class is a safe
     * parcelable handed over from Play services.
     */
    public ConnectionTelemetryConfiguration(boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled,
            int[] methodInvocationMethodKeyAllowlist, int[] methodInvocationMethodKeyDisallowlist, int maxMethodInvocationsLogged) {
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
    }

    public boolean getMethodInvocationTelemetryEnabled() {
        return methodInvocationTelemetryEnabled;
    }

    public boolean getMethodTimingTelemetryEnabled() {
        return methodTimingTelemetryEnabled;
    }

    public int[] getMethodInvocationMethodKeyAllowlist() {
        return methodInvocationMethodKeyAllowlist;
    }

    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return methodInvocationMethodKeyDisallowlist;
    }

    public int getMaxMethodInvocationsLogged() {
        return maxMethodInvocationsLogged;
    }
}
