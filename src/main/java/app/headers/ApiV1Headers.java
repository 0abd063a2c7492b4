package app.headers;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import com.dropbox.base.http.AccessTokenPair;
import okhttp3.Request;

/**
 * The OAuth 1.0 PLAINTEXT Authorization header of the API v1 routes: the app key, and the token when there is
 * one; the signature is the app secret and the token secret joined by '&'.
 */
public final class ApiV1Headers {
    private ApiV1Headers() {
    }

    public static void addAuthHeader(Request.Builder builder, AppKeyPair appKeyPair, AuthHeaderBuilder token) {
        AccessTokenPair pair = token instanceof AccessTokenPair ? (AccessTokenPair) token : null;
        StringBuilder header = new StringBuilder("OAuth oauth_version=\"1.0\", oauth_signature_method=\"PLAINTEXT\"");
        header.append(", oauth_consumer_key=\"").append(appKeyPair.getKey()).append('"');
        if (pair != null) {
            header.append(", oauth_token=\"").append(pair.key).append('"');
        }
        header.append(", oauth_signature=\"").append(appKeyPair.getSecret()).append('&')
                .append(pair == null ? "" : pair.secret).append('"');
        builder.header("Authorization", header.toString());
    }
}
