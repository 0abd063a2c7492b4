/*
 * Exposes the token string of the TokenResultApi result held by this Response wrapper.
 */
package safetynet;

import com.google.android.gms.common.api.Response;

public final class TokenClient extends Response<TokenResultApi> {

    public final String fetchToken() {
        return getResult().getToken();
    }
}
