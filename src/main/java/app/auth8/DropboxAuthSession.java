/*
 * Concrete session for the DROPBOX access type that reports token events to an optional Callback.
 * Each token read notifies onTokensRefreshed. handleResponse logs the request id and host, then
 * notifies onTokensInvalid. The client, header builder and hosts are kept so createSession can
 * build a DropboxOAuthSession with the same key and access type.
 */
package app.auth8;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import app.headers.HeaderBuilder;
import app.hosts.Hosts;
import app.logging.Logger2;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class DropboxAuthSession extends LocaleAwareAuthSession {
    private final OkHttpClient httpClient2;
    private final Hosts hosts;
    private final HeaderBuilder sessionConfig;
    private final Callback listener;

    public interface Callback {
        void onTokensInvalid();

        void onTokensRefreshed();
    }

    public DropboxAuthSession(OkHttpClient httpClient, HeaderBuilder headerBuilder, Hosts hosts, AppKeyPair appKeyPair, Callback listener) {
        super(httpClient, headerBuilder, appKeyPair, OAuthSession.AccessType.DROPBOX);
        this.sessionConfig = headerBuilder;
        this.httpClient2 = httpClient;
        this.hosts = hosts;
        this.listener = listener;
    }

    /**
     * Fires before every token read, including the read made while signing each request. Without a
     * listener it just returns the stored token.
     */
    @Override // app.auth8.OAuthSession
    public final AuthHeaderBuilder getAccessToken2() {
        Callback callback = this.listener;
        if (callback == null) {
            return super.getAccessToken2();
        }
        callback.onTokensRefreshed();
        return super.getAccessToken2();
    }

    @Override // app.auth8.OAuthSession
    public final void clearSession() {
    }

    @Override // app.auth8.OAuthSession
    public final void handleResponse(Response response) {
        // If the response has no X-Dropbox-Request-Id header, a placeholder text is logged in its
        // place.
        Logger2.debug("Z5.c", "Tokens invalid - " + response.header("X-Dropbox-Request-Id", "[unknown request id]") + " - " + response.request().url().host());
        Callback callback = this.listener;
        if (callback != null) {
            callback.onTokensInvalid();
        }
    }

    /**
     * The new session reuses this session's client, header builder, app key and access type, and
     * also gets the hosts.
     */
    public final DropboxOAuthSession createSession() {
        return new DropboxOAuthSession(this.httpClient2, this.sessionConfig, getAppKey(), getAuthType(), this.hosts);
    }

    @Override // app.auth8.OAuthSession
    public final void beginRequest() {
    }

    @Override // app.auth8.OAuthSession
    public final void close() {
    }
}
