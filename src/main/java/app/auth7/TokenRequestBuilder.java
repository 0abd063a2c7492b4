/*
 * Wraps a mutable AuthCodeRequest.Builder and an AuthClient. The setters change the builder, and
 * execute turns the builder's current fields into an AuthCodeRequest, sends it through appleLogin
 * and returns the LoginResult.
 */
package app.auth7;

import auth.AuthError;
import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;

public final class TokenRequestBuilder {
	private final AuthClient client;
	private final AuthCodeRequest.Builder builder;

	/**
	 * Only the client is null-checked. The builder reference is kept rather than copied, so
	 * changes made to it elsewhere also reach execute.
	 */
	TokenRequestBuilder (AuthClient _client, AuthCodeRequest.Builder _builder) {
		if (_client == null) {
			throw new NullPointerException("_client");
		} else {
			this.client = _client;
			this.builder = _builder;
		}
	}

	/**
	 * The builder's fields are read at call time, so a setter called after one execute changes the
	 * next request.
	 */
	public final LoginResult execute () throws AuthError, AppleLoginException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
		// Only authCode, device, teamEmmToken and deviceName come from the builder. The other
		// arguments are fixed to false or null.
		final AuthCodeRequest build = new AuthCodeRequest(this.builder.authCode, false, null,
				this.builder.device, null, this.builder.teamEmmToken, this.builder.deviceName, null);

		return client.appleLogin(build);
	}

	public final void setDeviceInfo (DeviceInfo deviceInfo) {
		this.builder.device = deviceInfo;
	}

	public final void setRedirectUrl (String redirectUrl) {
		this.builder.deviceName = redirectUrl;
	}

	public final void setSourceUrl (String sourceUrl) {
		this.builder.teamEmmToken = sourceUrl;
	}

}
