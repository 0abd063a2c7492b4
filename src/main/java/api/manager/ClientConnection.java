package api.manager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * The connection of one API's client: the client, the listeners registered on it, how many calls
 * it has reported to telemetry. A failure disconnects the client.
 */
final class ClientConnection<O extends Api.ApiOptions> {
    private final Api.Client client;
    private final Map<FeatureKey<?>, FeatureHolder> listeners = new HashMap<>();
    private int telemetryCount;

    ClientConnection(Api.Client client) {
        this.client = client;
    }

    Api.Client getClient() {
        return client;
    }

    Map<FeatureKey<?>, FeatureHolder> getListeners() {
        return listeners;
    }

    int getTelemetryCount() {
        return telemetryCount;
    }

    void incrementTelemetryCount() {
        telemetryCount++;
    }

    /** A failed sign-in ends the connection like any other failure. */
    void handleSignInFailure(ConnectionResult result) {
        handleConnectionFailure(result, null);
    }

    void handleConnectionFailure(ConnectionResult result, Exception cause) {
        client.disconnect("Connection failed: " + result.getErrorCode());
    }
}
