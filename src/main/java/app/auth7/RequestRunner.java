package app.auth7;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;
import auth.AuthError;

/**
 * Builds the login request from the builder's values and sends it through the client.
 */
public final class RequestRunner {
    private final AuthClient client;
    private final GoogleLoginArg.Builder state;

    RequestRunner(final AuthClient client, final GoogleLoginArg.Builder state) {
        if (client == null) {
            throw new NullPointerException("_client");
        }
        this.client = client;
        this.state = state;
    }

    /**
     * Issue the request.
     */
    public final LoginResult execute() throws AuthError, GoogleLoginException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        // A fresh request is built on each call from the builder's current values, so setDeviceInfo
        // changes apply to later calls.
        GoogleLoginArg request = new GoogleLoginArg(state.authCode, false, null, state.device, null);
        return this.client.googleLogin(request);
    }

    /**
     * Stores deviceInfo on the shared builder, not on any request already built.
     */
    public final void setDeviceInfo(DeviceInfo deviceInfo) {
        // set the request arguments
        state.device = deviceInfo;
    }
}
