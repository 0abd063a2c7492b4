/*
 * Tracks one client's service binding and sign-in for the manager. Binding reports are posted to
 * the manager's handler as a ConnectionFailedRunnable. For a successful result, that runnable
 * marks sign-in as started and, for clients that need sign-in, resumes it. onSignInSuccess stores
 * the account accessor and scopes. Failures go to the ClientConnection that the manager's
 * connection map holds under this callback's key.
 */
package api.manager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * getRemoteService is called once both the started flag and the sign-in info are present, whichever of
 * resumeSignIn or onSignInSuccess arrives second.
 */
final class ConnectionCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks, ConnectionListener {
    final ManagerState manager;
    private final Api.Client apiClient;
    private final ApiKey<?> apiKey;
    /**
     * Both of these stay null until onSignInSuccess receives non-null values.
     */
    private Set<Scope> scopes;
    private IAccountAccessor signInInfo;
    /**
     * Set only by markSignInStarted and never reset.
     */
    private boolean signInStarted;

    public ConnectionCallbacks(ManagerState manager, Api.Client apiClient, ApiKey apiKey) {
        this.manager = manager;
        this.signInInfo = null;
        this.scopes = null;
        this.signInStarted = false;
        this.apiClient = apiClient;
        this.apiKey = apiKey;
    }

    /**
     * These static accessors let ConnectionFailedRunnable read and change this object's private
     * state.
     */
    static Api.Client getApiClient(ConnectionCallbacks connectionCallbacks) {
        return connectionCallbacks.apiClient;
    }

    static ApiKey getApiKey(ConnectionCallbacks connectionCallbacks) {
        return connectionCallbacks.apiKey;
    }

    static void markSignInStarted(ConnectionCallbacks connectionCallbacks) {
        connectionCallbacks.signInStarted = true;
    }

    static void resumeSignIn(ConnectionCallbacks connectionCallbacks) {
        // Returns without calling getRemoteService if sign-in has not started or onSignInSuccess has not stored
        // its info yet.
        if (!connectionCallbacks.signInStarted || connectionCallbacks.signInInfo == null) {
            return;
        }
        connectionCallbacks.apiClient.getRemoteService(connectionCallbacks.signInInfo, connectionCallbacks.scopes);
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        // The result is handled later on the manager's handler, not inside this callback.
        ManagerState.getHandler(this.manager).post(new ConnectionFailedRunnable(this, connectionResult));
    }

    public final void failConnection(ConnectionResult connectionResult) {
        // If the manager no longer holds a connection for this key, the failure is dropped.
        ClientConnection connection = (ClientConnection) ManagerState.getConnections(this.manager).get(this.apiKey);
        if (connection != null) {
            connection.handleSignInFailure(connectionResult);
        }
    }

    public final void onSignInSuccess(IAccountAccessor info, Set<Scope> set) {
        // A null accessor or a null scope set fails the connection with ConnectionResult code 4
        // and leaves the stored values unchanged.
        if (info == null || set == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            failConnection(new ConnectionResult(4));
            return;
        }
        this.signInInfo = info;
        this.scopes = set;
        // Until a successful binding result sets the flag, the values are only stored, and
        // resumeSignIn uses them later.
        if (!this.signInStarted) {
            return;
        }
        this.apiClient.getRemoteService(info, set);
    }
}
