package api.manager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * p is called once both the started flag and the sign-in info are present, whichever of
 * resumeSignIn or onSignInSuccess arrives second.
 */
final class ConnectionCallbacks implements vb.b_2.c_2, ConnectionListener {
    final ManagerState manager;
    private final tb.a_2.e_2 apiClient;
    private final ApiKey<?> apiKey;
    private Set<Scope> scopes;
    private vb.i_2 signInInfo;
    private boolean signInStarted;

    public ConnectionCallbacks(ManagerState manager, tb.a_2.e_2 apiClient, ApiKey apiKey) {
        this.manager = manager;
        this.signInInfo = null;
        this.scopes = null;
        this.signInStarted = false;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    static tb.a_2.e_2 getApiClient(ConnectionCallbacks connectionCallbacks) {
        return connectionCallbacks.apiClient;
    }

    static ApiKey getApiKey(ConnectionCallbacks connectionCallbacks) {
        return connectionCallbacks.apiKey;
    }

    static void markSignInStarted(ConnectionCallbacks connectionCallbacks) {
        connectionCallbacks.signInStarted = true;
    }

    static void resumeSignIn(ConnectionCallbacks connectionCallbacks) {
        // Returns without calling p if sign-in has not started or onSignInSuccess has not stored
        // its info yet.
        if (!connectionCallbacks.signInStarted || connectionCallbacks.signInInfo == null) {
            return;
        }
        connectionCallbacks.apiClient.p(connectionCallbacks.signInInfo, connectionCallbacks.scopes);
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        // The result is not handled here. It is posted to the manager's handler and processed
        // there.
        ManagerState.getHandler(this.manager).post(new ConnectionFailedRunnable(this, connectionResult));
    }

    public final void failConnection(ConnectionResult connectionResult) {
        ClientConnection connection = (ClientConnection) ManagerState.getConnections(this.manager).get(this.apiKey);
        if (connection != null) {
            connection.handleSignInFailure(connectionResult);
        }
    }

    public final void onSignInSuccess(vb.i_2 info, Set<Scope> set) {
        // A null info or scope set is logged and turned into a ConnectionResult 4 sign-in failure.
        if (info == null || set == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            failConnection(new ConnectionResult(4));
            return;
        }
        this.signInInfo = info;
        this.scopes = set;
        // The values are stored first, so that resumeSignIn can use them later if sign-in starts
        // afterwards.
        if (!this.signInStarted) {
            return;
        }
        this.apiClient.p(info, set);
    }
}
