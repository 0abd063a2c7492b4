package app.auth7;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;
import auth.AuthError;

/**
 * A 2/account/register_or_sign_in_with_1tap request being set up: the One Tap id token and platform,
 * the device info, and whether it signs up (the terms are then accepted).
 */
public final class OneTapCall {
    private final AuthClient client;
    private final OneTapArg.Builder builder;

    OneTapCall(AuthClient client, OneTapArg.Builder builder) {
        this.client = client;
        this.builder = builder;
    }

    public final OneTapCall setLocalizedInfo(DeviceInfo deviceInfo) {
        builder.deviceInfo = deviceInfo;
        return this;
    }

    public final OneTapCall setIsSignup(boolean isSignup) {
        builder.tosSigned = isSignup;
        return this;
    }

    public final OneTapResult build() throws AuthError, OneTapException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        return client.registerOrSignInWith1tap(new OneTapArg(builder.idToken, builder.selectBy, builder.oneTapPlatform,
                builder.tosSigned, null, false, false, null, false, null, builder.deviceInfo));
    }
}
