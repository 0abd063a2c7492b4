/*
 * Performs a password login through the API client on the IO dispatcher and maps what happens into
 * an AuthResult. It builds a request from the password, adds localized device info and the email,
 * attaches each optional token or credential only when one is given, and then sends it. An email
 * rejected by the builder becomes an InvalidInput error before any request is sent. The two API
 * exception types become ApiError or Rejected outcomes. A completed response goes through
 * toLoginResult together with the username.
 */
package auth.login

import api.ApiV2Client
import api.client.BaseApiException
import app.auth7.CaptchaChallenge
import app.auth7.ClientPlatform
import app.auth7.LoginWithPasswordException
import app.auth7.ThirdPartyCredential
import app.coroutines.context.contextElementFor
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext
import provider.toLocalizedInfo
import java.util.Locale

@SingleIn(AppScope::class)
class RealLoginDataSource(
    dispatchers: DispatcherSet,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClient: ApiV2Client,
    private val locale: Locale,
) : LoginDataSource {

    /**
     * Every login call runs in this context: the IO dispatcher plus a context element built for
     * this instance.
     */
    private val scope = dispatchers.io + contextElementFor(this)

    override suspend fun logIn(
        username: String,
        password: String,
        deviceId: String?,
        captchaToken: String?,
        integrityToken: String?,
        credential: ThirdPartyCredential?,
    ): AuthResult<Oauth2AccessToken, LoginOutcome> = withContext(scope) {
        try {
            val authRequest = dbxAppClient.account()
                .loginWithPasswordBuilder(password)
                .apply { setDeviceInfo(envInfo.toLocalizedInfo(locale)) }
            try {
                authRequest.setEmail(username)
            } catch (e: IllegalArgumentException) {
                return@withContext AuthResult.Error(error = LoginOutcome.InvalidInput(e))
            }

            // The device id is sent as the team EMM token.
            if (deviceId != null) authRequest.setTeamEmmToken(deviceId)

            if (captchaToken != null) {
                // The challenge carries only the captcha token; its other three fields are null.
                authRequest.setCaptcha(CaptchaChallenge(null, null, null, captchaToken))
            }

            if (integrityToken != null) {
                authRequest.setMobileIntegrityToken(ClientPlatform.android(integrityToken))
            }

            if (credential != null) {
                authRequest.setCheckpointToken(credential)
            }

            val loginResult = authRequest.login()
            toLoginResult(loginResult, username)
        } catch (error: LoginWithPasswordException) {
            AuthResult.Error(error = LoginOutcome.ApiError(error))
        } catch (error: BaseApiException) {
            AuthResult.Error(error = LoginOutcome.Rejected(error))
        }
    }
}
