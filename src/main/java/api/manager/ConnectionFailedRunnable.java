package api.manager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedRunnable implements Runnable {
    final ConnectionCallbacks callbacks;
    final ConnectionResult result;

    ConnectionFailedRunnable(ConnectionCallbacks connectionCallbacks, ConnectionResult connectionResult) {
        this.callbacks = connectionCallbacks;
        this.result = connectionResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If no connection is registered for this callback's api key, the result is dropped.
        ClientConnection connection = (ClientConnection) ManagerState.getConnections(this.callbacks.manager).get(ConnectionCallbacks.getApiKey(this.callbacks));
        if (connection == null) {
            return;
        }
        // Unless the binding succeeded, the result goes straight to the connection as a failure.
        if (!this.result.isSuccess()) {
            connection.handleConnectionFailure(this.result, null);
            return;
        }
        // The flag is set before resuming, so that a later onSignInSuccess also calls getRemoteService.
        ConnectionCallbacks.markSignInStarted(this.callbacks);
        if (ConnectionCallbacks.getApiClient(this.callbacks).requiresSignIn()) {
            ConnectionCallbacks.resumeSignIn(this.callbacks);
            return;
        }
        try {
            ConnectionCallbacks.getApiClient(this.callbacks).getRemoteService(null, ConnectionCallbacks.getApiClient(this.callbacks).getScopesForConnectionlessNonSignIn());
        } catch (SecurityException e) {
            // A SecurityException is logged, passed to the client's disconnect, and reported as
            // ConnectionResult 10.
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            ConnectionCallbacks.getApiClient(this.callbacks).disconnect("Failed to get service from broker.");
            connection.handleConnectionFailure(new ConnectionResult(10), null);
        }
    }
}
