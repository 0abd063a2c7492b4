package app.auth.magiclink

import api.client.BaseApiException
import app.apiv2.ApiV2Client
import app.envconfig.EnvConfigAccessors
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * A single instance is kept per AppScope and shared by every caller.
 */
@SingleIn(AppScope::class)
class MagicLinkRepositoryImpl(
    private val dbxAppClientV2: ApiV2Client,
    private val envInfo: EnvConfigAccessors
) : MagicLinkService {

    /**
     * Rebuilt on every call, so current env values are sent. The API receives the toString() of
     * MagicLinkClientInfo.
     */
    private fun buildClientInfo() =
        MagicLinkClientInfo(
            clientUserAgent = envInfo.userAgent,
            clientLocale = envInfo.locale,
            clientUniqueId = envInfo.appKey,
            clientFirmwareVersion = envInfo.contentHost,
            clientOsVersion = envInfo.appSecret,
            host = envInfo.apiHost,
            canWipe = envInfo.isInternalBuild,
            isBeta = envInfo.isBetaBuild
        ).toString()

    /**
     * Returns only Sending or GenericFailure. Exceptions other than BaseApiException propagate to
     * the caller.
     */
    override fun requestLink(email: String): MagicLinkState =
        try {
            dbxAppClientV2.auth().loginViaEmailStart(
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
            val tokenResult = dbxAppClientV2.auth().loginViaEmailFinish(
                code,
                buildClientInfo()
            )

            // When two-factor is required no token is read; the caller gets twofactorInfo to
            // continue.
            if (tokenResult.requiresTwofactor)
            {
                LoginResult.TwoFactorRequired(tokenResult.twofactorInfo)
            }
            else
            {
                // The numeric uid becomes the string account id.
                val accountId = tokenResult.tokenInfo.uid.toString()
                val authResult = AuthResult.Success(
                    accountId = accountId,
                    token = AccessTokenPair(
                        tokenResult.tokenInfo.accessToken,
                        tokenResult.tokenInfo.accessSecret
                    )
                )

                LoginResult.Success(authResult)
            }
        }
        catch (e: BaseApiException)
        {
            // Only BaseApiException becomes Failure; any other exception still propagates.
            LoginResult.Failure(e)
        }
}
