/*
 * Links the Google sign-in flow to local account creation. createSignInIntent passes the
 * repository's intent through. handleSignInResult parses the returned intent and, on error, turns
 * it into a GoogleSignUpResult. Checkpoint and sign-up variants carry the data the next step
 * needs. Other errors carry a string resource ID, or null for Cancelled. On success it
 * authenticates the account with the returned user ID, access token and EMM user ID.
 * loginWithCredentials runs the remote sign-up with encrypted data and the marketing choice, then
 * authenticates and maps account results the same way.
 */
package app.di.factories

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import android.content.Intent
import com.dropbox.app.hellosign.R.string as Strings
import auth2.AuthResult
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealGoogleInteractor constructor(
    private val googleRepository: GoogleLoginRemoteSource,
    private val accountMakerInteractor: AccountDataSource<out Account2>,
    private val emmHelper: EmmHelper
) : GoogleSignInIntentSource {

    /**
     * Requests a Google sign-in intent from the repository
     */
    override fun createSignInIntent(): Intent = googleRepository.createIntent()

    /**
     * Parses the Google sign-in result and, on success, creates the account.
     * Errors are mapped to sign-up results.
     */
    override suspend fun handleSignInResult(intent: Intent): GoogleSignUpResult {
        // Read before the intent is parsed, so it is fetched even when parsing yields an error.
        val emmUserId = emmHelper.emmUserId()
        // Two-factor errors pass on the checkpoint token, its expiration time, description and
        // delivery mode. Password errors pass on the checkpoint token, its TTL and the email.
        // Sign-up errors pass on the avatar URL, email, display name and encrypted Google data.
        return when (val result = googleRepository.parseSignInResult(intent)) {
            is AuthResult.Error ->
                when(result.error) {
                    is GoogleLoginResult.RequiresTwoFactor ->
                        GoogleSignUpResult.RequiresTwoFactorError(
                            result.error.checkpointToken,
                            result.error.tokenExpirationTime,
                            result.error.description,
                            result.error.deliveryMode
                        )
                    is GoogleLoginResult.RequiresPassword ->
                        GoogleSignUpResult.RequiresPasswordError(
                            checkpointTokenTtl = result.error.checkpointTokenTtl,
                            checkpointToken = result.error.checkpointToken,
                            email = result.error.email
                        )
                    is GoogleLoginResult.RequiresSignUp ->
                        GoogleSignUpResult.RequiresSignUpError(
                            avatarUrl = result.error.avatarUrl,
                            email = result.error.email,
                            displayName = result.error.displayName,
                            encryptedGoogleData = result.error.encryptedGoogleData
                        )
                    // These four variants give no further step, so all of them show the generic
                    // unknown-error string.
                    GoogleLoginResult.Idle,
                    is GoogleLoginResult.Failure,
                    GoogleLoginResult.Dismissed,
                    is GoogleLoginResult.Unknown ->
                        GoogleSignUpResult.Error(Strings.auth_error_unknown)

                    // Cancelled is the only error with a null resource ID, which keeps it apart
                    // from the generic-error cases.
                    GoogleLoginResult.Cancelled -> GoogleSignUpResult.Error(null)
                }

            is AuthResult.Success ->
                when(val accountMakerResult = accountMakerInteractor.authenticate(
                    userId = result.userId,
                    authHeaderBuilder = result.accessToken,
                    emmUserId
                )) {
                    is AccountResult.AccountSuccess ->
                        GoogleSignUpResult.Success(accountMakerResult.appAccount.userId)

                    // An empty result and an unexpected error both give the generic string; only a
                    // network error gives the connection-error string.
                    AccountResult.AccountEmpty,
                    is AccountResult.AccountUnexpectedError ->
                        GoogleSignUpResult.Error(Strings.auth_error_unknown)
                    is AccountResult.AccountNetworkError ->
                        GoogleSignUpResult.Error(Strings.auth_create_account_connection_error)
                }
        }
    }

    /**
     * The encrypted data and marketing choice go straight to loginRemote; account creation is
     * tried only when that remote call succeeds.
     */
    override suspend fun loginWithCredentials(
        encryptedGoogleData: String,
        shouldSendDirectMarketing: Boolean
    ): GoogleAccountResult {
        // Every failure variant, including the Unknown produced for a taken email, maps to the
        // same generic string, so the caller cannot tell them apart.
        return when(val result = googleRepository.loginRemote(
            encryptedGoogleData,
            shouldSendDirectMarketing
        )) {
            is AuthResult.Error ->
                when(result.error) {
                    is GoogleLoginFailure.Error,
                    GoogleLoginFailure.Unknown,
                    GoogleLoginFailure.Cancelled ->
                        GoogleAccountResult.Error(Strings.auth_error_unknown)
                }
            is AuthResult.Success -> {
                // Unlike handleSignInResult, this is fetched only after the remote sign-up
                // succeeds.
                val emmUserId = emmHelper.emmUserId()
                // Account results are mapped the same way as in handleSignInResult.
                when(val accountMakerResult = accountMakerInteractor.authenticate(
                    userId = result.userId,
                    authHeaderBuilder = result.accessToken,
                    emmUserId
                )) {
                    is AccountResult.AccountSuccess ->
                        GoogleAccountResult.Success(accountMakerResult.appAccount.userId)

                    // As in handleSignInResult, only a network error gets the connection-error
                    // string.
                    AccountResult.AccountEmpty,
                    is AccountResult.AccountUnexpectedError ->
                        GoogleAccountResult.Error(Strings.auth_error_unknown)
                    is AccountResult.AccountNetworkError ->
                        GoogleAccountResult.Error(Strings.auth_create_account_connection_error)
                }
            }
        }
    }
}
