/*
 * Logs in to the auth API with a Google account's ID token and maps the reply through
 * GoogleLoginMapper. Both caught exception types become an Error wrapping
 * GoogleLoginResult.Failure, with the exception as cause and its error code as message.
 */
package app.di.factories

import api.client.BaseApiException
import app.auth7.AuthApiClient
import app.auth7.GoogleLoginException
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import provider.EnvInfo
import provider.LocaleManager
import provider.toLocalizedInfo

class RealGoogleDataSource(
    private val appClient: AuthApiClient,
    private val localeManager: LocaleManager,
    private val envInfo: EnvInfo.AppEnvInfo,
) {
    suspend fun loginWithGoogle(account: GoogleSignInAccount): AuthResult<Oauth2AccessToken, GoogleLoginResult> {
        return try {
            val call = appClient.account().googleLogin(account.idToken)
            // Attaches locale-derived info for envInfo to the call before it is started.
            call.setCallback(localeManager.toLocalizedInfo(envInfo = envInfo))
            GoogleLoginMapper.mapLoginResult(call.start(), account)
        } catch (e: GoogleLoginException) {
            // Both handlers build the same Failure; any other exception propagates to the caller.
            AuthResult.Error(
                    error = GoogleLoginResult.Failure(
                            cause = e,
                            message = e.errorCode,
                    ),
            )
        } catch (e: BaseApiException) {
            AuthResult.Error(
                    error = GoogleLoginResult.Failure(
                            cause = e,
                            message = e.errorCode,
                    ),
            )
        }
    }
}
