/*
 * Wraps a RawClient to call the account routes: create_account, check_passwordless_state,
 * apple_login, google_login, google_signup, login_with_password, password_reset,
 * register_or_sign_in_with_1tap, and two_factor resend and verify. Each route method builds or
 * takes a request argument and passes it to rpcStyle with the API host, the route path and three
 * serializers, for the argument, the result and the error. A WrappedException from that call is
 * rebuilt as the route's own exception, with the same request id and user message and the error
 * value cast to that route's error type. The methods named ...Builder only pair this client with a
 * fresh argument builder and send nothing.
 */
package app.auth7;

import auth.AuthError;
import rpc.RawClient;
import api.client.ApiException;
import api.client.ApiException2;
import api.client.ContentException;
import api.client.WrappedException;
import api.client.RateLimitException2;
import api.client.ServerException;
import app.json.Serializers;

/**
 * Each call sends one request to a route under "2/account/". An WrappedException is turned
 * into that route's own exception type, carrying the decoded error value.
 */
public final class AuthClient {

    // 请求客户端对象
    private  final RawClient client;

    // 构造函数
    public AuthClient(RawClient client) {
        // Stores the transport without checking it; a null client shows up only when a route
        // method first reads its host.
        this.client = client;
    }

    // 输入苹果认证参数，返回认证结果
    final LoginResult appleLogin(AuthCodeRequest arg_)
            throws AuthError,
            AppleLoginException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {
        try {
            RawClient client = this.client;
            // The error serializer is written fully qualified because the imported auth.AuthError
            // already owns the simple name AuthError in this file.
            return (LoginResult) client.rpcStyle(client.getHost().getApi(),
                    "2/account/apple_login",
                    arg_,
                    AuthCodeRequest.Serializer.INSTANCE,
                    LoginResult.Serializer.INSTANCE,
                    app.auth7.AuthError.AuthErrorSerializer.INSTANCE);
        } catch (final WrappedException e_) {
            // Rebuilds the transport's wrapped failure as AppleLoginException, keeping the request
            // id and user message and casting the decoded error value to app.auth7.AuthError.
            throw new AppleLoginException(e_.getRequestId(),
                    e_.getUserMessage(),
                    (app.auth7.AuthError) e_.getErrorValue());
        }
    }

    // 输入授权码，输出相应参数
    public TokenRequestBuilder appleLoginBuilder(String authCode) {
        // Sends nothing: returns a TokenRequestBuilder holding this client and an
        // AuthCodeRequest.Builder seeded with authCode.
        return new TokenRequestBuilder(this, (new AuthCodeRequest.Builder(authCode)));
    }

    // 输入邮件、密码，输出密码状态
    public SsoState checkPasswordlessState(String email, String password) {
        // The outer try catches any Throwable, including the CheckPasswordlessException built
        // below, and hands it to rethrow, which throws it unchanged; this lets checked exceptions
        // leave a method that declares none.
        try {

            // The argument is built before the inner try, so a failure in the PasswordlessStateArg
            // constructor skips the WrappedException handler and goes straight to the outer catch.
            PasswordlessStateArg arg_ = new PasswordlessStateArg(email, password);

            try {

                return this.client.rpcStyle(this.client.getHost().getApi(),
                        "2/account/check_passwordless_state",
                        arg_,
                        PasswordlessStateArg.Serializer.INSTANCE,
                        SsoState.Serializer.INSTANCE,
                        CheckPasswordlessError.Serializer.INSTANCE);
            } catch (final WrappedException e_) {
                throw new CheckPasswordlessException(e_.getRequestId(),
                        e_.getUserMessage(),
                        (CheckPasswordlessError) e_.getErrorValue());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    final CreateAccountResult createAccount(SignupRequest2 arg_)
            throws AuthError,
            CreateAccountException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {
        try {
            RawClient client = this.client;
            return client.rpcStyle(client.getHost().getApi(),
                    "2/account/create_account",
                    arg_,
                    SignupRequest2.Serializer.INSTANCE,
                    CreateAccountResult.Serializer.INSTANCE,
                    CreateAccountError.Serializer.INSTANCE);
        } catch (WrappedException e) {
            // The error value is cast to CreateAccountError, the type that
            // CreateAccountError.Serializer decodes; CreateAccountException rejects a null error
            // with NullPointerException.
            throw new CreateAccountException(
                    e.getRequestId(),
                    e.getUserMessage(),
                    (CreateAccountError) e.getErrorValue());
        }
    }

    public SignupCall createAccountBuilder(String firstName, String lastName, String email, String password) {
        // Only wraps this client and a SignupRequest2.Builder holding the four required fields; no
        // request is sent here.
        return new SignupCall(this, (new SignupRequest2.Builder(firstName, lastName, email, password)));
    }


    final LoginResult googleLogin(GoogleLoginArg arg_)
            throws AuthError,
            GoogleLoginException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {
        try {
            RawClient client = this.client;
            return (LoginResult) client.rpcStyle(client.getHost().getApi(),
                    "2/account/google_login",
                    arg_,
                    GoogleLoginArg.Serializer.INSTANCE, LoginResult.Serializer.INSTANCE, GoogleLoginError.Serializer.INSTANCE);
        } catch (final WrappedException e_) {
            // Rebuilds the failure as GoogleLoginException, with the error value cast to
            // GoogleLoginError.
            throw new GoogleLoginException(e_.getRequestId(),
                    e_.getUserMessage(),
                    (GoogleLoginError) e_.getErrorValue());
        }
    }

    // 使用谷歌认证码认证
    public RequestRunner googleLoginBuilder(String authCode) {
        GoogleLoginArg.Builder builder_ = new GoogleLoginArg.Builder(authCode);
        return new RequestRunner(this, builder_);
    }


    final AccessInfoWrapper googleSignup(SignupArg arg_)
            throws AuthError,
            EmailSignupException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {
        try {
            // The google_signup route returns an AccessInfoWrapper rather than a LoginResult, and
            // its errors decode as EmailSignupError.
            return this.client.rpcStyle(this.client.getHost().getApi(),
                    "2/account/google_signup",
                    arg_,
                    SignupArg.SignupArgSerializer.INSTANCE,
                    AccessInfoWrapper.Serializer.INSTANCE,
                    EmailSignupError.EmailSignupErrorSerializer.INSTANCE);
        } catch (WrappedException e_) {
            throw new EmailSignupException(
                    e_.getRequestId(),
                    e_.getUserMessage(),
                    (EmailSignupError) e_.getErrorValue());
        }
    }

    public SignupRequest googleSignupBuilder(AuthCredential credential) {
        SignupArg.SignupArgBuilder builder = new SignupArg.SignupArgBuilder(credential);
        return new SignupRequest(this, builder);
    }

    // 实现登陆
    final LoginResult2 loginWithPassword(LoginArg arg_) throws AuthError, LoginWithPasswordException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        try {
            RawClient client = this.client;
            // Password login decodes its success value with LoginResult2.LoginResultSerializer, a
            // different result type from the apple_login and google_login routes.
            return (LoginResult2) client.rpcStyle(client.getHost().getApi(),
                    "2/account/login_with_password",
                    arg_,
                    LoginArg.Serializer.INSTANCE,
                    LoginResult2.LoginResultSerializer.INSTANCE,
                    LoginError.Serializer.INSTANCE);
        } catch (WrappedException ex) {
            throw new LoginWithPasswordException(
                    ex.getRequestId(),
                    ex.getUserMessage(),
                    (LoginError) ex.getErrorValue());
        }
    }

    // 获取登陆构建器
    public LoginRequestBuilder loginWithPasswordBuilder(String email) {
        LoginArg.Builder builder_ = new LoginArg.Builder(email);
        return new LoginRequestBuilder(this, builder_);
    }

    // 密码重置
    public void passwordReset(
            String email)
            throws AuthError,
            PasswordResetException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {

        // The argument is built outside the try, so a failure while constructing EmailAddress
        // propagates as it is and is not turned into PasswordResetException.
        EmailAddress arg_ = new EmailAddress(email);

        try {
            RawClient client = this.client;
            // Uses the void serializer and discards rpcStyle's return value; a normal return from
            // this method means the reset request succeeded.
            client.rpcStyle(client.getHost().getApi(),
                    "2/account/password_reset",
                    arg_,
                    EmailAddress.Serializer.INSTANCE,
                    Serializers.voidSerializer(),
                    PasswordResetError.Serializer.INSTANCE);
            return;
        } catch (final WrappedException e_) {
            throw new PasswordResetException(e_.getRequestId(),
                    e_.getUserMessage(),
                    (PasswordResetError) e_.getErrorValue());
        }
    }


    final OneTapResult registerOrSignInWith1tap(OneTapArg arg_) throws AuthError, OneTapException, ApiException, ApiException2, RateLimitException2, ServerException, ContentException {
        try {
            RawClient client = this.client;
            // One-tap registration or sign-in; its failures decode as TokenErrorCode, which is the
            // type the catch below casts to.
            return client.rpcStyle(client.getHost().getApi(),
                    "2/account/register_or_sign_in_with_1tap",
                    arg_,
                    OneTapArg.Serializer.INSTANCE,
                    OneTapResult.Serializer.INSTANCE,
                    TokenErrorCode.TokenErrorCodeSerializer.INSTANCE);
        } catch (WrappedException e) {
            throw new OneTapException(e.getRequestId(), e.getUserMessage(), (TokenErrorCode) e.getErrorValue());
        }
    }

    public OneTapCall registerOrSignInWith1tapBuilder(String idToken, ClientType mobileClientType) {
        // Pairs this client with a OneTapArg.Builder built from the id token and mobile client
        // type; sends nothing.
        return new OneTapCall(this, (new OneTapArg.Builder(idToken, mobileClientType)));
    }

    // 双因子重传
    public ErrorMessage resendTwoFactor(String token, DeviceInfo device)
            throws AuthError,
            TwoFactorResendException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {

        // The two-factor resend argument is a CheckpointResult holding the token and device; it is
        // built outside the try, so its own failures are not converted.
        CheckpointResult arg_ = new CheckpointResult(token, device);
        try {
            RawClient client = this.client;
            // The ErrorMessage decoded here is the success value; failures decode separately
            // through TwoFactorResendError.Serializer.
            return client.rpcStyle(client.getHost().getApi(),
                    "2/account/two_factor/resend",
                    arg_,
                    CheckpointResult.Serializer.INSTANCE,
                    ErrorMessage.ErrorMessageSerializer.INSTANCE,
                    TwoFactorResendError.Serializer.INSTANCE);
        } catch (final WrappedException e_) {
            throw new TwoFactorResendException(e_.getRequestId(),
                    e_.getUserMessage(),
                    (TwoFactorResendError) e_.getErrorValue());
        }
    }


    public OAuthTokenRequest verifyTwoFactor(DeviceInfo device, String token, String code)
            throws AuthError,
            TwoFactorVerifyException,
            ApiException,
            ApiException2,
            RateLimitException2,
            ServerException,
            ContentException {

        // TwoFactorArg takes device, token, code in that order, matching this method's parameters
        // and not resendTwoFactor's token-then-device order.
        TwoFactorArg arg_ = new TwoFactorArg(device, token, code);

        try {
            RawClient client = this.client;
            // A verified second factor yields an OAuthTokenRequest; failures decode as
            // TwoFactorError and become TwoFactorVerifyException below.
            return client.rpcStyle(client.getHost().getApi(),
                    "2/account/two_factor/verify",
                    arg_,
                    TwoFactorArg.TwoFactorArgSerializer.INSTANCE,
                    OAuthTokenRequest.OAuthTokenRequestSerializer.INSTANCE,
                    TwoFactorError.TwoFactorErrorSerializer.INSTANCE);

        } catch (final WrappedException e_) {
            throw new TwoFactorVerifyException(e_.getRequestId(),
                    e_.getUserMessage(),
                    (TwoFactorError) e_.getErrorValue());
        }
    }

    /**
     * Casts the Throwable to the inferred type parameter and throws it. Generics are erased, so
     * the cast does nothing at run time and the original exception, checked or not, leaves
     * unchanged. Callers write throw rethrow(t) so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
