/*
 * Holds an app key pair, access type, HTTP client and a replaceable access token, and signs OkHttp
 * requests with an Authorization header for either API version. The methods beginRequest,
 * clearSession and close do nothing here, and subclasses may override them. signRequest reads the
 * token through getAccessToken2 rather than the field, so a subclass override of that method also
 * takes effect during signing.
 */
package app.auth8;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import app.headers.ApiV1Headers;
import app.headers.AuthClientFactory;
import com.dropbox.base.http.AccessTokenPair;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class AuthSession implements OAuthSession {
    private final OkHttpClient callbacks;
    private final AppKeyPair appKeyPair;
    private final OAuthSession.AccessType authType;
    /**
     * Starts null and changes only through setAccessToken and clearAccessToken, so a session can
     * be built before any token exists.
     */
    private AuthHeaderBuilder accessToken;

    /**
     * A null app key or type is rejected with IllegalArgumentException, but httpClient is stored
     * unchecked and may be null.
     */
    public AuthSession(AppKeyPair appKeyPair, OAuthSession.AccessType type, OkHttpClient httpClient) {
        if (appKeyPair == null) {
            throw new IllegalArgumentException("'appKeyPair' must be non-null");
        }
        if (type == null) {
            throw new IllegalArgumentException("'type' must be non-null");
        }
        this.appKeyPair = appKeyPair;
        this.authType = type;
        this.accessToken = null;
        this.callbacks = httpClient;
    }

    @Override // app.auth8.OAuthSession
    public final AppKeyPair getAppKey() {
        return this.appKeyPair;
    }

    public final void setAccessToken(AccessTokenPair accessTokenPair) {
        this.accessToken = accessTokenPair;
    }

    public final void clearAccessToken() {
        this.accessToken = null;
    }

    public final OAuthSession.AccessType getAuthType() {
        return this.authType;
    }

    @Override // app.auth8.OAuthSession
    public AuthHeaderBuilder getAccessToken2() {
        return this.accessToken;
    }

    @Override // app.auth8.OAuthSession
    public void clearSession() {
    }

    @Override // app.auth8.OAuthSession
    public final synchronized OkHttpClient getCallbacks() {
        return this.callbacks;
    }

    @Override // app.auth8.OAuthSession
    public final AuthClientFactory.AuthInterceptor getInterceptor() {
        // The session itself is the interceptor, so whatever intercept a subclass defines is what
        // callers receive.
        return this;
    }

    @Override // app.auth8.OAuthSession
    public void beginRequest() {
    }

    public Request signRequest(Request.Builder builder, OAuthSession.ApiVersion apiVersion) {
        // Dispatches by enum position: ordinal 0 adds API v1 headers, ordinal 1 adds a Bearer
        // value, and any other ordinal throws. Reordering the ApiVersion constants would change
        // which scheme each version gets.
        int ordinal = apiVersion.ordinal();
        if (ordinal == 0) {
            ApiV1Headers.addAuthHeader(builder, this.appKeyPair, getAccessToken2());
        } else if (ordinal == 1) {
            // The token is dereferenced directly here, so a token must be set before an API v2
            // request is signed.
            builder.addHeader("Authorization", "Bearer " + getAccessToken2().buildApiV2AuthValue(this.appKeyPair));
        } else {
            throw new IllegalStateException("Unknown oauth type");
        }
        return builder.build();
    }

    @Override // app.auth8.OAuthSession
    public void close() {
    }
}
