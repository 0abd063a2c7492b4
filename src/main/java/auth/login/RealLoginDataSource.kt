package auth.login

import api.client.ApiV2Client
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

/**
 * One instance per AppScope.
 */
@SingleIn(AppScope::class)
class RealLoginDataSource(
    dispatchers: DispatcherSet,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClient: ApiV2Client,
    private val locale: Locale,
) : LoginDataSource {

    /**
     * The request runs on the IO dispatcher, together with a context element tied to this
     * instance.
     */
    private val scope = dispatchers.getIo() + contextElementFor(this)

    override suspend fun loginWithPassword(
        email: String,
        clientId: String,
        deviceId: String?,
        captchaResponse: String?,
        platform: String?,
        credential: ThirdPartyCredential?,
    ): AuthResult<Oauth2AccessToken, ConversionResult> = withContext(scope) {
        try {
            val authRequest = dbxAppClient.account()
                .login(clientId)
                .apply { setCredentials(envInfo.toLocalizedInfo(locale)) }
            try {
                // An email rejected by setEmail returns InvalidInput before any request is sent.
                authRequest.setEmail(email)
            } catch (e: IllegalArgumentException) {
                return@withContext AuthResult.Error(error = ConversionResult.InvalidInput(e))
            }

            // Optional fields are set only when non-null. Otherwise the request keeps its own
            // defaults.
            if (deviceId != null) authRequest.setDeviceId(deviceId)

            if (captchaResponse != null) {
                // Only the captcha response is filled in, and the other three challenge fields
                // stay null.
                authRequest.setPrivacy(CaptchaChallenge(null, null, null, captchaResponse))
            }

            if (platform != null) {
                authRequest.setClientPlatform(ClientPlatform.android(platform))
            }

            if (credential != null) {
                authRequest.setUserAgent(credential)
            }

            val loginResult = authRequest.start()
            loginResult.toLoginResult(email)
        } catch (error: LoginWithPasswordException) {
            AuthResult.Error(error = ConversionResult.LoginError(error))
        } catch (error: BaseApiException) {
            AuthResult.Error(error = ConversionResult.ApiError(error, 1))
        }
    }
}
