/*
 * Fluent wrapper that collects optional signup settings into a SignupRequest2.Builder and then
 * sends the request through AuthClient.createAccount.
 */
package app.auth7;

import auth.AuthError;
import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;

public final class SignupCall {
    private final AuthClient client;
    private final SignupRequest2.Builder builder;

    /**
     * Only the client is checked here; the builder is used as given.
     */
    SignupCall(AuthClient client, SignupRequest2.Builder builder) {
        if (client == null) {
            throw new NullPointerException("_client");
        }
        this.client = client;
        this.builder = builder;
    }

    /**
     * Each setter writes into the shared builder and returns this so calls can be chained.
     */
    public final SignupCall setCaptcha(CaptchaChallenge captcha) {
        this.builder.captcha = captcha;
        return this;
    }

    public final SignupCall setDeviceInfo(DeviceInfo deviceInfo) {
        this.builder.deviceInfo = deviceInfo;
        return this;
    }

    /**
     * A null argument resets the flag to true, the same default the builder starts with.
     */
    public final SignupCall setMarketingOptIn(Boolean marketingOptIn) {
        if (marketingOptIn != null) {
            this.builder.marketingOptIn = marketingOptIn;
        } else {
            this.builder.marketingOptIn = true;
        }
        return this;
    }

    public final SignupCall setMobileIntegrityToken(ClientPlatform mobileIntegrityToken) {
        this.builder.mobileIntegrityToken = mobileIntegrityToken;
        return this;
    }

    public final CreateAccountResult start() throws AuthError, CreateAccountException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        // The source argument is always null here. A fresh request is built on each call, so the
        // request constructor's email and password checks run again.
        SignupRequest2 arg = new SignupRequest2(this.builder.firstName, this.builder.lastName, this.builder.email, this.builder.password, null, this.builder.captcha, this.builder.mobileIntegrityToken, this.builder.marketingOptIn, this.builder.deviceInfo);
        return this.client.createAccount(arg);
    }
}
