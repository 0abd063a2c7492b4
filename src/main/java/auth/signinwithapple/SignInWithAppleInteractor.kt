/*
 * Turns a repository login result into a LoginResult. Each SignInWithAppleError is logged through
 * siaLogger and mapped either to a string-resource error or to a password or two-factor prompt. A
 * success is logged and passed to the account data source, whose outcome decides the final result.
 * getSignInUrl logs and then delegates to the repository, and isSignInIntent compares an intent's
 * data scheme with siaScheme.
 */
package auth.signinwithapple

import android.content.Intent
import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import app.resources4.R
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper

@SingleIn(AppScope::class)
class SignInWithAppleInteractor
constructor(
        private val siaRepository: SignInWithAppleRepository,
        private val accountMakerInteractor: AccountDataSource<Account2>,
        private val emmHelper: EmmHelper,
        private val siaScheme: String,
        private val siaLogger: UpdateResult
) : SignInInteractor {

    /**
     * @return [LoginResult.Success] if exchanging credentials succeeded. Otherwise returns an
     * error result describing the failure.
     */
    override suspend fun logInWithApple(code: String): LoginResult {
        // Logged before the device id is read or the code is exchanged, so every attempt records a
        // start.
        siaLogger.logStart()
        // Read up front but used only on the success path, where it goes to account
        // authentication.
        val emmDeviceId = emmHelper.getDeviceId()
        // The repository yields either an error wrapping a SignInWithAppleError or a success
        // carrying a user id and an access token.
        return when (val result = siaRepository.logInWithApple(code)) {
            is AuthResult.Error -> {
                // Each known error gets its own log call, while timeout, client, server, network,
                // unknown and message errors all show the same generic string.
                when (val error = result.error) {
                    SignInWithAppleError.Timeout -> {
                        siaLogger.logTimeout()
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    SignInWithAppleError.ClientError -> {
                        siaLogger.logClientError()
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    SignInWithAppleError.ServerError -> {
                        siaLogger.logServerError()
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    SignInWithAppleError.NetworkError -> {
                        siaLogger.logNetworkError()
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    // This is the only plain error with its own string resource instead of the
                    // generic one.
                    SignInWithAppleError.NoAppleAccount -> {
                        siaLogger.logNoAppleAccount()
                        LoginResult.Error(R.string.auth_error_failed_apple_login_no_account)
                    }
                    is SignInWithAppleError.DeliveryRequired -> {
                        // This is not a dead end for the user: the checkpoint token, expiry,
                        // description and channel are passed on so a two-factor step can continue.
                        siaLogger.logDeliveryRequired()
                        LoginResult.RequiresTwoFactorError(
                                error.checkpointToken,
                                error.tokenExpirationTime,
                                error.description,
                                error.deliveryMode
                        )
                    }
                    is SignInWithAppleError.ExpiringToken -> {
                        siaLogger.logExpiringToken()
                        // The argument order differs from the error's field order: email, then
                        // checkpoint token, then expiry time.
                        LoginResult.RequiresPasswordError(
                                error.email,
                                error.checkpointToken,
                                error.expiringTime
                        )
                    }
                    is SignInWithAppleError.UnknownError -> {
                        siaLogger.logUnknownError(error.message)
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    is SignInWithAppleError.MessageError -> {
                        siaLogger.logMessageError(error.errorCode, error.message)
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                    else -> {
                        // Any error not matched above is logged without a message.
                        siaLogger.logUnknownError()
                        LoginResult.Error(R.string.auth_error_unknown)
                    }
                }
            }
            is AuthResult.Success -> {
                // The exchange's user id is logged here and then sent, with the token and device
                // id, to the account data source.
                val dropboxUserId = result.userId
                val authInfo = result.accessToken
                siaLogger.logSuccess(dropboxUserId)
                // Login succeeds only if the account data source accepts the credentials, and the
                // result carries the account's userId rather than the exchange's.
                when (val accountResult =
                                accountMakerInteractor.authenticate(
                                        dropboxUserId,
                                        authInfo,
                                        emmDeviceId
                                )
                ) {
                    is AccountResult.AccountSuccess ->
                            LoginResult.Success(accountResult.appAccount.userId)
                    // An empty account is shown like an unexpected error; only a network failure
                    // gets the connection-specific string.
                    AccountResult.AccountEmpty ->
                            LoginResult.Error(R.string.auth_error_unknown)
                    is AccountResult.AccountNetworkError ->
                            LoginResult.Error(R.string.auth_create_account_connection_error)
                    is AccountResult.AccountUnexpectedError -> LoginResult.Error(R.string.auth_error_unknown)
                }
            }
        }
    }

    /** Returns the URL to initiate Sign in with Apple */
    override fun getSignInUrl(): String {
        // In RealSignInWithAppleRepository each call stores a new nonce and verifier, so only the
        // most recently fetched URL matches the stored values used at login.
        siaLogger.logSignInUrl()
        return siaRepository.getSignInUrl()
    }

    override fun isSignInIntent(intent: Intent): Boolean =
            intent.data?.scheme == siaScheme
}
