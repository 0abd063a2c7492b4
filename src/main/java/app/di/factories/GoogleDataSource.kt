/*
 * Sends Google sign-in and sign-up requests through the API client and turns their outcomes into
 * AuthResult values. Sign-in starts from the ID token of a GoogleSignInAccount, and sign-up starts
 * from the encrypted Google data in a GoogleSignUpHolder. Both attach localized device info before
 * execute() sends the request. Empty input returns an error without any request. API exceptions
 * are caught and wrapped, and success mapping is left to GoogleLoginMapper.
 */
package app.di.factories

import api.ApiV2Client
import api.client.BaseApiException
import app.auth7.AuthCredential
import app.auth7.EmailSignupError
import app.auth7.EmailSignupException
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.coroutines.context.contextElementFor
import java.util.Locale
import kotlinx.coroutines.withContext
import provider.toLocalizedInfo
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealGoogleDataSource constructor(
    dispatchers: DispatcherSet,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClient: ApiV2Client,
    private val locale: Locale
) : GoogleLoginDataSource {

    /**
     * Combines the IO dispatcher with a context element for this instance, and both requests run
     * in it through withContext.
     */
    private val scope = dispatchers.io + contextElementFor(this)

    override suspend fun signInWithGoogle(
        account: GoogleSignInAccount
    ): AuthResult<Oauth2AccessToken, GoogleLoginResult> {
        val token = account.idToken
        // A missing token is treated as a dismissal
        if (token.isNullOrEmpty()) {
            // A null or empty token returns before any network call is made.
            return AuthResult.Error(GoogleLoginResult.Dismissed)
        }

        return withContext(scope) {
            try {
                val response = dbxAppClient.account().googleLoginBuilder(token)
                response.setDeviceInfo(envInfo.toLocalizedInfo(locale))
                // The mapper gets the original account as well as the response, so account details
                // are available when the result is built.
                GoogleLoginMapper.mapLoginResult(response.execute(), account)
            } catch (e: BaseApiException) {
                // Any BaseApiException becomes a Failure carrying the exception and its error
                // code; other exception types are not caught here.
                AuthResult.Error(GoogleLoginResult.Failure(e, e.errorCode))
            }
        }
    }

    override suspend fun signUpWithGoogle(
        holder: GoogleSignUpHolder
    ): AuthResult<Oauth2AccessToken, GoogleLoginFailure> {
        // Empty encrypted data returns Cancelled without sending a sign-up request.
        if (holder.encryptedGoogleData.isEmpty()) {
            return AuthResult.Error(GoogleLoginFailure.Cancelled)
        }

        return withContext(scope) {
            try {
                val req = dbxAppClient.account().googleSignupBuilder(
                    AuthCredential.ofEncryptedGoogleData(holder.encryptedGoogleData)
                )
                // Both options must be set on the request before execute() sends it.
                req.setMarketingOptIn(holder.shouldSendDirectMarketing)
                req.setDeviceInfo(envInfo.toLocalizedInfo(locale))
                with(GoogleLoginMapper) { req.execute().toAccessResult() }
            } catch (e: EmailSignupException) {
                // EmailSignupException is caught before the broader BaseApiException handler so
                // its error value can be checked. EMAIL_TAKEN becomes Unknown with no cause, which
                // the analytics logger records as "6000.0", while every other value becomes Error
                // ("5000.0").
                when (e.errorValue) {
                    EmailSignupError.EMAIL_TAKEN -> AuthResult.Error(GoogleLoginFailure.Unknown)
                    else -> AuthResult.Error(GoogleLoginFailure.Error(e, e.errorCode))
                }
            } catch (e: BaseApiException) {
                // Remaining API failures carry the exception and its error code, as in
                // signInWithGoogle.
                AuthResult.Error(GoogleLoginFailure.Error(e, e.errorCode))
            }
        }
    }
}
