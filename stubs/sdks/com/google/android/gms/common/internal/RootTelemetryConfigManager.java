// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.internal;

/**
 * Holds the telemetry settings that Play services sends. Play services are not on this device, so
 * none arrive and getConfig() answers null (callers then use their defaults).
 */
public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();

    private RootTelemetryConfiguration config;

    public static RootTelemetryConfigManager getInstance() {
        return INSTANCE;
    }

    public RootTelemetryConfiguration getConfig() {
        return config;
    }
}
