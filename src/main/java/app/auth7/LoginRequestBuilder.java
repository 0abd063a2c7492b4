/*
 * Gathers optional login arguments through setters into a LoginArg.Builder. login() then turns the
 * current values into a LoginArg and sends it through the client's loginWithPassword. The setters
 * can be called in any order before login. Only setEmail validates its input.
 */
package app.auth7;

import api.client.ApiException;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ApiException2;
import api.client.ServerException;
import auth.AuthError;
import java.util.regex.Pattern;

public final class LoginRequestBuilder {
    private final AuthClient client;
    private final LoginArg.Builder options;

    public final LoginResult2 login() throws AuthError, LoginWithPasswordException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        // Values are read at call time, so a setter called after login affects only later calls.
        // The third constructor argument is always null here.
        return client.loginWithPassword(new LoginArg(options.password, options.email, null, options.deviceInfo, options.captcha, options.mobileIntegrityToken, options.teamEmmToken, options.checkpointToken));
    }

    public final void setCaptcha(CaptchaChallenge value) {
        this.options.captcha = value;
    }

    public final void setCheckpointToken(ThirdPartyCredential value) {
        this.options.checkpointToken = value;
    }

    public final void setDeviceInfo(DeviceInfo value) {
        this.options.deviceInfo = value;
    }

    public final void setEmail(String value) {
        if (value != null) {
            // Applies the same 255-character limit and address pattern as AccountInfo, with the
            // length checked first. A null value clears the email without any check.
            if (value.length() > 255) {
                throw new IllegalArgumentException("String 'email' is longer than 255");
            }
            if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}$", value)) {
                throw new IllegalArgumentException("String 'email' does not match pattern");
            }
        }
        this.options.email = value;
    }

    public final void setMobileIntegrityToken(ClientPlatform value) {
        this.options.mobileIntegrityToken = value;
    }

    public final void setTeamEmmToken(String value) {
        this.options.teamEmmToken = value;
    }

    /**
     * Only the client is null-checked. The options builder is stored as given and changed in place
     * by every setter.
     */
    LoginRequestBuilder(AuthClient _client, LoginArg.Builder options) {
        if (_client == null) {
            throw new NullPointerException("_client");
        }
        this.client = _client;
        this.options = options;
    }
}
