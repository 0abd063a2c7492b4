package api.manager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.SignInResponse;

/**
 * Sees a sign-in through for one connection: hands the answer of the sign-in request to the
 * connection's listener.
 */
final class ApiManager {
    private final ConnectionListener connectionListener;

    ApiManager(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    static ConnectionListener getConnectionListener(ApiManager apiManager) {
        return apiManager.connectionListener;
    }

    /** A successful answer passes on its account and scopes; any other ends the connection. */
    static void handleSignInResponse(ApiManager apiManager, SignInResponse response) {
        ConnectionCallbacks callbacks = (ConnectionCallbacks) apiManager.connectionListener;
        ConnectionResult result = response.getConnectionResult();
        if (result.isSuccess()) {
            callbacks.onSignInSuccess(response.getAccountAccessor(), response.getScopes());
        } else {
            callbacks.failConnection(result);
        }
    }
}
