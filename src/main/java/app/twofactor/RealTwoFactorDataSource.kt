/*
 * Calls the account API for two-factor sign-in: it resends the code and trades a checkpoint plus a
 * code for an OAuth2 token. Both calls switch to a context made of the IO dispatcher plus an
 * element tied to this instance, so the API calls run off the caller's dispatcher. Both also send
 * the environment info localized for the injected locale. A BaseApiException becomes an error
 * result; any other exception reaches the caller.
 */
package app.twofactor

import api.client.BaseApiException
import api.ApiV2Client
import app.coroutines.context.contextElementFor
import app.coroutines.DispatcherSet
import app.envconfig.EnvConfigAccessors
import app.scope.AppScope
import auth2.AuthResult
import auth2.TwoFactorResendResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import kotlinx.coroutines.withContext
import provider.toLocalizedInfo
import java.util.Locale
import kotlin.coroutines.CoroutineContext

@SingleIn(AppScope::class)
internal class RealTwoFactorDataSource(
    dispatchers: DispatcherSet,
    private val envInfo: EnvConfigAccessors,
    private val dbxAppClient: ApiV2Client,
    private val locale: Locale,
) : TwoFactorService {
    private val scope: CoroutineContext = dispatchers.io + contextElementFor(this)

    // Asks the server to resend the two-factor code
    override suspend fun sendCode(checkpoint: String): TwoFactorResendResult = withContext(scope) {
        try {
            val response = dbxAppClient.account().resendTwoFactor(
                checkpoint,
                envInfo.toLocalizedInfo(locale),
            )
            TwoFactorResendResult.Message(response.message)
        } catch (e: BaseApiException) {
            TwoFactorResendResult.Error(e)
        }
    }

    // Exchanges the code for a token
    override suspend fun exchangeToken(
        checkpoint: String,
        twoFactorCode: String,
    ): AuthResult<Oauth2AccessToken, TwoFactorResult> = withContext(scope) {
        try {
            val oauthResult = dbxAppClient.account().verifyTwoFactor(
                envInfo.toLocalizedInfo(locale),
                checkpoint,
                twoFactorCode,
            )

            AuthResult.Success(
                userId = oauthResult.userId.toString(),
                accessToken = Oauth2AccessToken(oauthResult.accessToken),
            )
        } catch (e: BaseApiException) {
            // The caught exception is dropped, so every API failure reaches callers as the same
            // TwoFactorResult.Default.
            AuthResult.Error(TwoFactorResult.Default())
        }
    }
}
