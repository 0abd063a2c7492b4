/*
 * Sends the Apple login request through the account API on the IO dispatcher and turns the
 * response, or a BaseApiException, into an AuthResult. Before executing, the builder gets the
 * code, the redirect URL, the state as source URL and localized device info. LoginResultMapper
 * converts the server result.
 */
package auth.signinwithapple

import api.ApiV2Client
import api.client.BaseApiException
import app.auth7.LoginResult
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.coroutines.context.contextElementFor
import kotlinx.coroutines.withContext
import provider.toLocalizedInfo
import app.scope.AppScope
import java.util.Locale

@SingleIn(AppScope::class)
class RealAppleLoginApi(
    dispatchers: DispatcherSet,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClient: ApiV2Client,
    private val locale: Locale,
) : AppleLoginApi {
    /**
     * Built once per instance from the IO dispatcher plus a context element for this object, so
     * execute runs on IO whichever thread calls in.
     */
    private val coroutineContext = dispatchers.io + contextElementFor(this)

    override suspend fun loginWithApple(
        code: String,
        redirectUrl: String,
        state: String,
    ): AuthResult<Oauth2AccessToken, SignInWithAppleError> =
        withContext(coroutineContext) {
            try {
                val response: LoginResult =
                    dbxAppClient
                        .account()
                        .appleLoginBuilder(code)
                        .apply {
                            setRedirectUrl(redirectUrl)
                            // The state value is sent in the source URL field.
                            setSourceUrl(state)
                            // Device info is localized with the locale injected at construction.
                            setDeviceInfo(envInfo.toLocalizedInfo(locale))
                        }
                        .execute()
                LoginResultMapper.mapToLoginResult(response)
            } catch (e: BaseApiException) {
                // Only BaseApiException is caught, and its error code and message become a
                // MessageError; any other exception propagates to the caller.
                AuthResult.Error(SignInWithAppleError.MessageError(e.errorCode, e.message))
            }
        }
}
