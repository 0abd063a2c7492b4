/*
 * Collects optional signup settings in a builder. On execute, it turns them into a SignupArg and
 * sends it through the client's googleSignup call. The setters change the shared builder, so only
 * values set before execute are sent.
 */
package app.auth7;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;
import auth.AuthError;

public final class SignupRequest {

  private final AuthClient client;
  private final SignupArg.SignupArgBuilder builder;

  SignupRequest(AuthClient client, SignupArg.SignupArgBuilder builder) {
    if(client == null) {
      throw new NullPointerException("_client");
    } else {
      this.client = client;
      this.builder = builder;
    }
  }

  /**
   * Set the {@code deviceInfo} to be sent with this request.
   */
  public final void setDeviceInfo(DeviceInfo value) {
    this.builder.device = value;
  }

  /**
   * Set the {@code marketingOptIn} to be sent with this request.
   */
  public final void setMarketingOptIn(Boolean value) {
    if (value != null) {
      this.builder.rememberDevice = value;
    } else {
      // Null restores the default of true, the same default the codec uses for marketing_opt_in.
      this.builder.rememberDevice = true;
    }
  }

  /**
   * Issues the request.
   */
  public final AccessInfoWrapper execute()
      throws AuthError, EmailSignupException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
    // authCode is always null and flag always false here, so the serializer omits "source" and
    // writes admin_only as false.
    SignupArg arg = new SignupArg(
        this.builder.authArg,
        null,
        false,
        this.builder.device,
        this.builder.rememberDevice
    );
    return client.googleSignup(arg);
  }

}
