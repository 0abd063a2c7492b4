/*
 * Decides whether an API call may be logged as telemetry, and reports one MethodInvocation through
 * the manager when the call's task completes. create checks the manager, the root configuration
 * and the per-connection configuration. It returns null to turn reporting off; otherwise it
 * records start times when latency is measured. onComplete runs the same checks again, maps the
 * task outcome to a status code and a connection-result code, and passes batching limits along
 * with the record. The connection's telemetry count is raised only by create and read by
 * getTelemetryConfiguration, which caps how many reporters a connection can have reported.
 */
package api.manager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

final class ClientTelemetryReporter<T> implements OnCompleteListener<T> {
    private final ManagerState manager;
    private final int apiId;
    private final ApiKey<?> apiKey;
    /**
     * Wall-clock start time. It is 0 when latency is not measured, and onComplete reads a value
     * above 0 as the timing flag.
     */
    private final long startMillis;
    /**
     * elapsedRealtime at creation. onComplete subtracts it to get the call's duration.
     */
    private final long startElapsed;

    ClientTelemetryReporter(ManagerState manager, int apiId, ApiKey apiKey, long startMillis, long startElapsed) {
        this.manager = manager;
        this.apiId = apiId;
        this.apiKey = apiKey;
        this.startMillis = startMillis;
        this.startElapsed = startElapsed;
    }

    static <T> ClientTelemetryReporter<T> create(ManagerState manager, int apiId, ApiKey<?> apiKey) {
        if (!manager.canReportTelemetry()) {
            return null;
        }
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
        boolean measureLatency;
        // With no configuration, latency is always measured. Otherwise the timing flag of the root configuration, or of the client's,
        // decides.
        if (config != null) {
            if (!config.getMethodInvocationTelemetryEnabled()) {
                return null;
            }
            measureLatency = config.getMethodTimingTelemetryEnabled();
            // If the manager holds no connection for this key, the root configuration's timing
            // flag stands.
            ClientConnection connection = manager.getConnection(apiKey);
            if (connection != null) {
                if (!(connection.getClient() instanceof BaseGmsClient)) {
                    return null;
                }
                BaseGmsClient client = (BaseGmsClient) connection.getClient();
                // While the client has no connection info or is still connecting, the root flag is
                // kept and the count is left unchanged.
                if (client.hasConnectionInfo() && !client.isConnecting()) {
                    ConnectionTelemetryConfiguration telemetryConfig = getTelemetryConfiguration(connection, client, apiId);
                    if (telemetryConfig == null) {
                        return null;
                    }
                    // The per-connection count goes up only when a reporter is actually created.
                    // getTelemetryConfiguration compares this count against the logged maximum.
                    connection.incrementTelemetryCount();
                    measureLatency = telemetryConfig.getMethodTimingTelemetryEnabled();
                }
            }
        } else {
            measureLatency = true;
        }
        // When latency is not measured, both start times are 0, so onComplete cannot turn timing
        // back on.
        return new ClientTelemetryReporter<>(manager, apiId, apiKey, measureLatency ? System.currentTimeMillis() : 0L, measureLatency ? SystemClock.elapsedRealtime() : 0L);
    }

    // Returns the client's telemetry configuration if this call may be reported, otherwise null.
    private static ConnectionTelemetryConfiguration getTelemetryConfiguration(ClientConnection<?> connection, BaseGmsClient<?> client, int apiId) {
        ConnectionTelemetryConfiguration config = client.getTelemetryConfiguration();
        if (config == null || !config.getMethodInvocationTelemetryEnabled()) {
            return null;
        }
        // If the allowlist is present, apiId must be in it. Only when it is null is the disallowlist used to
        // exclude ids.
        int[] methodIds = config.getMethodInvocationMethodKeyAllowlist();
        boolean found = false;
        if (methodIds != null) {
            // This is a linear search. An empty allowlist matches nothing, so every id is
            // rejected.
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
            int[] excludedIds = config.getMethodInvocationMethodKeyDisallowlist();
            // An empty or null disallowlist excludes no id.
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
        // The count must be strictly below the logged maximum. Example: with a maximum of 3 and a count of 3, the call
        // returns null.
        if (connection.getTelemetryCount() < config.getMaxMethodInvocationsLogged()) {
            return config;
        }
        return null;
    }

    @Override // OnCompleteListener
    public final void onComplete(Task<T> task) {
        ManagerState manager = this.manager;
        if (!manager.canReportTelemetry()) {
            return;
        }
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
        // A null root configuration still allows a report, as it does in create.
        if (config != null && !config.getMethodInvocationTelemetryEnabled()) {
            return;
        }
        ClientConnection connection = manager.getConnection(this.apiKey);
        // If the connection has been removed since create, or its client is not a BaseGmsClient,
        // nothing is reported.
        if (connection == null || !(connection.getClient() instanceof BaseGmsClient)) {
            return;
        }
        BaseGmsClient client = (BaseGmsClient) connection.getClient();
        long startMillis = this.startMillis;
        // Later checks can only clear this flag. A reporter created without timing never reports
        // latency.
        boolean measureLatency = startMillis > 0L;
        int clientCode = client.getGCoreServiceId();
        int i;
        int i2;
        int i3;
        // i holds the configuration version, i2 the batch period and i3 the batch size. When a
        // client configuration applies, i3 becomes that configuration's logged maximum.
        if (config != null) {
            measureLatency &= config.getMethodTimingTelemetryEnabled();
            i2 = config.getBatchPeriodMillis();
            i3 = config.getMaxMethodInvocationsInBatch();
            i = config.getVersion();
            if (client.hasConnectionInfo() && !client.isConnecting()) {
                // This check also applies the invocation cap. Example: with a maximum of 3,
                // creating the third reporter raises the count to 3. From then on, each onComplete
                // finds 3 < 3 false and reports nothing while the client has connection info.
                ConnectionTelemetryConfiguration telemetryConfig = getTelemetryConfiguration(connection, client, this.apiId);
                if (telemetryConfig == null) {
                    return;
                }
                measureLatency = telemetryConfig.getMethodTimingTelemetryEnabled() && startMillis > 0L;
                i3 = telemetryConfig.getMaxMethodInvocationsLogged();
            }
        } else {
            // Defaults used without a root configuration: version 0, at most 100 invocations per
            // batch, and a batch period of 5000.
            i = 0;
            i3 = 100;
            i2 = 5000;
        }
        int statusCode;
        int connectionResultCode;
        // The o branch reports 0/0 and the m branch reports 100/-1. Failures take their codes from
        // the Status when the exception is an ApiException, and use 101/-1 otherwise.
        if (task.isSuccessful()) {
            statusCode = 0;
            connectionResultCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            connectionResultCode = -1;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                Status status = ((ApiException) exception).getStatus();
                statusCode = status.getStatusCode();
                ConnectionResult result = status.getConnectionResult();
                // A Status without a ConnectionResult reports -1.
                connectionResultCode = result == null ? -1 : result.getErrorCode();
            } else {
                statusCode = 101;
                connectionResultCode = -1;
            }
        }
        long currentTimeMillis;
        int elapsedRealtime;
        // The duration is the difference of the elapsedRealtime readings, narrowed to int.
        // Example: a start of 1000 and a current reading of 1250 give 250. Without timing, the
        // start and end times are 0 and the duration is -1.
        if (measureLatency) {
            currentTimeMillis = System.currentTimeMillis();
            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
        } else {
            startMillis = 0L;
            currentTimeMillis = 0L;
            elapsedRealtime = -1;
        }
        // Two null arguments are passed, and clientCode is the client's service id.
        manager.reportTelemetry(new MethodInvocation(this.apiId, statusCode, connectionResultCode, startMillis, currentTimeMillis, null, null, clientCode, elapsedRealtime), i, i2, i3);
    }
}
