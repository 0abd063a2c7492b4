/*
 * Declares the OAuth session contract by merging the client factory's interceptor and session
 * interfaces and adding close(). It also holds the API version enum and an access type enum whose
 * toString gives the URL fragment for each access type.
 */
package app.auth8;

import app.headers.AuthClientFactory;

import okhttp3.Response;
import okhttp3.Request;
import okhttp3.OkHttpClient;

public interface OAuthSession extends AuthClientFactory.AuthInterceptor, AuthClientFactory.AuthSession {

    @Override
    Request    intercept(Request request);
    @Override
    OkHttpClient getCallbacks();
    @Override
    void       clearSession();
    @Override
    void       handleResponse(Response callback);
    void       close();

    public enum ApiVersion {
        APIV1,
        APIV2;
    }

    public enum AccessType {
        DROPBOX     ("dropbox"),
        APP_FOLDER  ("sandbox");

        private final String urlPart;
        
        @Override
        public final String toString() {
            // The fragment is not the constant name: APP_FOLDER prints "sandbox" and DROPBOX
            // prints "dropbox".
            return urlPart;
        }

        private AccessType(String urlPart) {
            this.urlPart = urlPart;
        }
    }
}
