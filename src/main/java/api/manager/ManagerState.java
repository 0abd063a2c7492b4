package api.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.MethodInvocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The API manager's shared state: its handler on the main thread, the client connection of each
 * API key, and the telemetry records waiting to be sent.
 */
final class ManagerState {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ApiKey<?>, ClientConnection<?>> connections = new ConcurrentHashMap<>();
    private final List<MethodInvocation> pendingTelemetry = new ArrayList<>();
    private boolean telemetryDisabled;
    private int telemetryVersion;

    static Handler getHandler(ManagerState manager) {
        return manager.handler;
    }

    static Map<ApiKey<?>, ClientConnection<?>> getConnections(ManagerState manager) {
        return manager.connections;
    }

    ClientConnection<?> getConnection(ApiKey<?> apiKey) {
        return connections.get(apiKey);
    }

    boolean canReportTelemetry() {
        return !telemetryDisabled;
    }

    /**
     * Keeps a record for the next batch; a batch holds at most
     * maxInBatch records, the oldest going first. The batch is dropped when the telemetry settings
     * change version.
     */
    synchronized void reportTelemetry(MethodInvocation invocation, int version, int batchPeriodMillis, int maxInBatch) {
        if (version != telemetryVersion) {
            pendingTelemetry.clear();
            telemetryVersion = version;
        }
        if (pendingTelemetry.size() >= maxInBatch) {
            pendingTelemetry.remove(0);
        }
        pendingTelemetry.add(invocation);
    }
}
