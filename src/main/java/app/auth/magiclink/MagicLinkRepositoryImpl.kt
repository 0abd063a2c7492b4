/*
 * Calls the email-link login API: requestLink asks the server to send a link to an address, and
 * finishLogin exchanges the code from that link for credentials. Both go through the injected
 * ApiV2Client's auth() endpoints and send the same client description, built from the environment
 * accessors. Only BaseApiException is turned into a failure result; any other exception reaches
 * the caller.
 */
package app.auth.magiclink

import api.client.BaseApiException
import api.ApiV2Client
import app.envconfig.EnvConfigAccessors
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class MagicLinkRepositoryImpl(
    private val dbxAppClientV2: ApiV2Client,
    private val envInfo: EnvConfigAccessors
) : MagicLinkService {

    /**
     * Rebuilt on every call, so each request carries the environment values current at that
     * moment, serialized with toString().
     */
    private fun buildClientInfo() =
        MagicLinkClientInfo(
            envInfo.getUserAgent(),
            envInfo.getLocale(),
            envInfo.getAppKey(),
            envInfo.getContentHost(),
            envInfo.getAppSecret(),
            envInfo.getApiHost(),
            envInfo.getIsInternalBuild(),
            envInfo.isBetaBuild()
        ).toString()

    /**
     * On success this only means the server accepted the request, so the state is Sending rather
     * than Done.
     */
    override fun requestLink(email: String): MagicLinkState =
        try {
            dbxAppClientV2.auth().startLoginViaEmail(
                email,
                buildClientInfo()
            )
            MagicLinkState.Sending
        }
        catch (e: BaseApiException)
        {
            MagicLinkState.GenericFailure(e)
        }

    override fun finishLogin(code: String): LoginResult =
        try {
            val tokenResult = dbxAppClientV2.auth().finishLoginViaEmail(
                code,
                buildClientInfo()
            )

            // When two-factor is required, no token is read and the two-factor details are handed
            // back for the next step.
            if (tokenResult.requiresTwofactor)
            {
                LoginResult.LoginRequireTwoFactorError(tokenResult.twofactorInfo)
            }
            else
            {
                // The numeric user id becomes the account id string, and the token and secret pair
                // becomes the stored credentials.
                val accountId = tokenResult.tokenInfo.userId.toString()
                val authResult = AuthResult.Success<app.auth6.AuthHeaderBuilder>(
                    accountId,
                    AccessTokenPair(
                        tokenResult.tokenInfo.token,
                        tokenResult.tokenInfo.secret
                    )
                )

                LoginResult.Success(authResult)
            }
        }
        catch (e: BaseApiException)
        {
            LoginResult.Error(e)
        }
}
