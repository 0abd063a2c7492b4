/*
 * Wraps a RawClient to make the two login-via-email RPC calls. The start call sends an email and a
 * client token and returns nothing; the finish call sends a request key and a client secret and
 * returns a LoginViaEmailFinishResult. Each call builds its argument object and passes it to
 * rpcStyle with the argument, result and error serializers for its route. A WrappedException from
 * that call becomes the route's typed exception.
 */
package app.auth9;

import auth.AuthError;

import rpc.RawClient;

import api.client.ApiException;
import api.client.ApiException2;
import api.client.WrappedException;
import api.client.ContentException;
import api.client.RateLimitException2;
import api.client.ServerException;

import app.json.Serializers;

public final class LoginViaEmailClient {
    private final RawClient client;

    public LoginViaEmailClient(RawClient transport) {
        this.client = transport;
    }

    public final LoginViaEmailFinishResult finishLoginViaEmail(String requestKey, String clientSecret) throws AuthError, LoginViaEmailFinishException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        // The request key travels as the token field, and the auth type here is always OAUTH1; a
        // null key or secret makes the constructor throw IllegalArgumentException before any
        // request is made.
        LoginViaEmailFinishArg arg = new LoginViaEmailFinishArg(requestKey, clientSecret, AuthType.OAUTH1);
        try {
            RawClient transport = this.client;
            return transport.rpcStyle(transport.getHost().getApi(), "2/login_via_email/login_via_email_finish", arg, LoginViaEmailFinishArg.LoginViaEmailFinishArgSerializer.INSTANCE, LoginViaEmailFinishResult.LoginViaEmailFinishResultSerializer.INSTANCE, LoginViaEmailFinishError.LoginViaEmailFinishErrorSerializer.INSTANCE);
        } catch (WrappedException e) {
            // The cast holds because the error serializer passed to rpcStyle above is the one for
            // LoginViaEmailFinishError.
            throw new LoginViaEmailFinishException(e.getRequestId(), e.getUserMessage(), (LoginViaEmailFinishError) e.getErrorValue());
        }
    }

    public final void startLoginViaEmail(String email, String clientToken) throws AuthError, LoginViaEmailStartException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        LoginViaEmailStartArg arg = new LoginViaEmailStartArg(email, clientToken);
        try {
            RawClient transport = this.client;
            // The void serializer is passed for the success body because this route returns no
            // value.
            transport.rpcStyle(transport.getHost().getApi(), "2/login_via_email/login_via_email_start", arg, LoginViaEmailStartArg.LoginViaEmailStartArgSerializer.INSTANCE, Serializers.voidSerializer(), LoginViaEmailStartError.LoginViaEmailStartErrorSerializer.INSTANCE);
        } catch (WrappedException e) {
            throw new LoginViaEmailStartException(e.getRequestId(), e.getUserMessage(), (LoginViaEmailStartError) e.getErrorValue());
        }
    }
}
