package api.manager;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

final class ClientTelemetryReporter<T> implements Wb.d_2<T> {
    private final ManagerState manager;
    private final int apiId;
    private final ApiKey<?> apiKey;
    private final long startMillis;
    private final long startElapsed;

    ClientTelemetryReporter(ManagerState manager, int apiId, ApiKey apiKey, long startMillis, long startElapsed) {
        this.manager = manager;
        this.apiId = apiId;
        this.apiKey = apiKey;
        this.startMillis = startMillis;
        this.startElapsed = startElapsed;
    }

    /**
     * Returns null whenever the call must not be reported, so callers have to handle a null
     * reporter.
     */
    static <T> ClientTelemetryReporter<T> create(ManagerState manager, int apiId, ApiKey<?> apiKey) {
        if (!manager.canReportTelemetry()) {
            return null;
        }
        vb.p_2 config = vb.o_2.b().a();
        boolean measureLatency;
        // With no configuration, latency is always measured. Otherwise z0, or the client's E0,
        // decides.
        if (config != null) {
            if (!config.x0()) {
                return null;
            }
            measureLatency = config.z0();
            ClientConnection connection = manager.getConnection(apiKey);
            if (connection != null) {
                if (!(connection.getClient() instanceof vb.b_2)) {
                    return null;
                }
                vb.b_2 client = (vb.b_2) connection.getClient();
                if (client.E() && !client.c()) {
                    vb.d_2 telemetryConfig = getTelemetryConfiguration(connection, client, apiId);
                    if (telemetryConfig == null) {
                        return null;
                    }
                    // The per-connection count goes up only when a reporter is actually created.
                    // getTelemetryConfiguration compares this count against s0.
                    connection.incrementTelemetryCount();
                    measureLatency = telemetryConfig.E0();
                }
            }
        } else {
            measureLatency = true;
        }
        // A zero start time tells the reporter not to measure latency.
        return new ClientTelemetryReporter<>(manager, apiId, apiKey, measureLatency ? System.currentTimeMillis() : 0L, measureLatency ? SystemClock.elapsedRealtime() : 0L);
    }

    // Returns the client's telemetry configuration if this call may be reported, otherwise null.
    private static vb.d_2 getTelemetryConfiguration(ClientConnection<?> connection, vb.b_2<?> client, int apiId) {
        vb.d_2 config = client.C();
        if (config == null || !config.z0()) {
            return null;
        }
        // If v0 is present, apiId must be in it. Only when v0 is null is the x0 list used to
        // exclude ids.
        int[] methodIds = config.v0();
        boolean found = false;
        if (methodIds != null) {
            for (int methodId : methodIds) {
                if (methodId == apiId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        } else {
            int[] excludedIds = config.x0();
            if (excludedIds != null) {
                for (int methodId : excludedIds) {
                    if (methodId == apiId) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    return null;
                }
            }
        }
        // The count must be strictly below s0. Example: with s0 = 3 and a count of 3, the call
        // returns null.
        if (connection.getTelemetryCount() < config.s0()) {
            return config;
        }
        return null;
    }

    @Override // Wb.d_2
    public final void a(Wb.i_2<T> task) {
        ManagerState manager = this.manager;
        if (!manager.canReportTelemetry()) {
            return;
        }
        vb.p_2 config = vb.o_2.b().a();
        if (config != null && !config.x0()) {
            return;
        }
        ClientConnection connection = manager.getConnection(this.apiKey);
        if (connection == null || !(connection.getClient() instanceof vb.b_2)) {
            return;
        }
        vb.b_2 client = (vb.b_2) connection.getClient();
        long startMillis = this.startMillis;
        // Latency is reported only if create stored a nonzero start time.
        boolean measureLatency = startMillis > 0L;
        int clientCode = client.w();
        int i;
        int i2;
        int i3;
        if (config != null) {
            measureLatency &= config.z0();
            i2 = config.s0();
            i3 = config.v0();
            i = config.E0();
            if (client.E() && !client.c()) {
                vb.d_2 telemetryConfig = getTelemetryConfiguration(connection, client, this.apiId);
                if (telemetryConfig == null) {
                    return;
                }
                measureLatency = telemetryConfig.E0() && startMillis > 0L;
                i3 = telemetryConfig.s0();
            }
        } else {
            // Fixed values passed to reportTelemetry when no configuration is available.
            i = 0;
            i3 = 100;
            i2 = 5000;
        }
        int statusCode;
        int connectionResultCode;
        // The o branch reports 0/0 and the m branch reports 100/-1. Failures take their codes from
        // the Status when the exception is a tb.b_2, and use 101/-1 otherwise.
        if (task.o()) {
            statusCode = 0;
            connectionResultCode = 0;
        } else if (task.m()) {
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception exception = task.j();
            if (exception instanceof tb.b_2) {
                Status status = ((tb.b_2) exception).a();
                statusCode = status.v0();
                ConnectionResult result = status.s0();
                connectionResultCode = result == null ? -1 : result.s0();
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }
        long currentTimeMillis;
        int elapsedRealtime;
        if (measureLatency) {
            currentTimeMillis = System.currentTimeMillis();
            // The elapsed milliseconds are truncated to int before reporting.
            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
        } else {
            // When latency is off, both timestamps are 0 and the elapsed time is -1.
            startMillis = 0L;
            currentTimeMillis = 0L;
            elapsedRealtime = -1;
        }
        manager.reportTelemetry(new vb.k_2(this.apiId, statusCode, connectionResultCode, startMillis, currentTimeMillis, null, null, clientCode, elapsedRealtime), i, i2, i3);
    }
}
