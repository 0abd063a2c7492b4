/*
 * Drives SSO login in two steps. resolveSsoState checks eligibility, fetches the login state and
 * returns a browser intent for its authorization URI. When the browser redirects back with an
 * intent whose scheme matches ssoScheme, handleIntent takes the OAuth verifier, exchanges it for
 * an access token pair and creates the local account. Each outcome is reported to the logger and
 * returned as a result carrying a string resource. With RealSsoRepository as the flow, the
 * exchange needs the session stored by fetchState, so resolveSsoState must run first.
 */
package sso2

import account.maker.Account2
import account.maker.AccountDataSource
import account.maker.AccountResult
import android.content.Intent
import com.dropbox.app.hellosign.R.string as Strings
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import di.EmmHelper

/**
 * [SsoIntentHandler] implementation that checks SSO eligibility and handles the SSO redirect.
 */
@SingleIn(AppScope::class)
class RealSsoInteractor(
    private val ssoRepository: SsoLoginFlow,
    private val ssoStateInteractor: SsoTokenSource,
    private val accountMakerInteractor: AccountDataSource<out Account2>,
    private val emmHelper: EmmHelper,
    private val ssoLogger: SsoViewCallbacks,
    private val ssoScheme: String
) : SsoIntentHandler {

    /**
     * Checks that SSO is enabled for the given email account.
     */
    override suspend fun resolveSsoState(email: String): SsoResult {
        // An ineligible email is logged as NoNetwork and stops here, before onStart, so no
        // initiate event is sent for it.
        if (!ssoStateInteractor.isSessionValid(email)) {
            ssoLogger.onError(SsoError.NoNetwork)
            return SsoResult.Error(Strings.auth_sso_error_message)
        }
        ssoLogger.onStart()
        val response = ssoRepository.fetchState(email)
        // Only a Success state yields an intent, and any fetch error becomes the generic
        // unknown-error message.
        return when (response) {
            is SsoLoginState.Success -> launchBrowserIntent(response.ssoLoginStateInfo)
            is SsoLoginState.Error -> SsoResult.Error(Strings.auth_error_unknown)
        }
    }

    override fun isSsoIntent(intent: Intent): Boolean {
        // A missing data URI gives a null scheme, which cannot equal the non-null ssoScheme, so
        // such an intent is rejected.
        return intent.data?.scheme == ssoScheme
    }

    override suspend fun handleIntent(intent: Intent): SsoUserResult {
        val uri = intent.data
        val isNotIssuedState =
            uri?.getQueryParameter("not_approved") == "true"
        // For example, ?oauth_verifier=abc yields abc, while not_approved=true, a missing
        // parameter or an empty value yields null whatever the verifier holds.
        val oAuthVerifier = if (uri == null || isNotIssuedState) {
            null
        } else {
            uri.getQueryParameter("oauth_verifier")
                ?.takeIf { it.isNotEmpty() }
        }

        if (oAuthVerifier == null) {
            ssoLogger.onError(null)
            return SsoUserResult.Error(Strings.auth_error_unknown)
        }

        // The same EMM token is used for the exchange and for creating the account.
        val emmToken = emmHelper.generateEmmToken()
        when (val exchangeTokenResponse = ssoRepository.exchangeToken(oAuthVerifier, emmToken)) {
            is AuthResult.Success -> {
                ssoLogger.onUsername(exchangeTokenResponse.userId)
                return createAccount(
                    exchangeTokenResponse.userId,
                    exchangeTokenResponse.accessToken,
                    emmToken
                )
            }

            is AuthResult.Error -> {
                ssoLogger.onError(exchangeTokenResponse.error)
                // All three error kinds give the same message and differ only in what onError
                // logs.
                return when (exchangeTokenResponse.error) {
                    SsoError.Timeout -> SsoUserResult.Error(Strings.auth_error_unknown)
                    SsoError.NoNetwork -> SsoUserResult.Error(Strings.auth_error_unknown)
                    is SsoError.ExceptionError -> SsoUserResult.Error(Strings.auth_error_unknown)
                }
            }
        }
    }

    /**
     * Creates the local account for the user ID once validated via access token pair.
     */
    private suspend fun createAccount(
        userId: String,
        accessToken: AccessTokenPair,
        emmToken: String
    ): SsoUserResult {
        val account =
            accountMakerInteractor.authenticate(userId, accessToken, emmToken)
        // Only a network error gets the connection-specific message, and any other failure falls
        // back to the unknown-error message.
        return when (account) {
            is AccountResult.AccountSuccess -> SsoUserResult.Success(account.appAccount.userId)
            AccountResult.AccountEmpty -> SsoUserResult.Error(Strings.auth_error_unknown)
            is AccountResult.AccountNetworkError -> SsoUserResult.Error(
                Strings.auth_create_account_connection_error
            )

            is AccountResult.AccountUnexpectedError -> SsoUserResult.Error(Strings.auth_error_unknown)
        }
    }

    private fun launchBrowserIntent(ssoLoginStateInfo: SsoLoginStateInfo): SsoResult {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, ssoLoginStateInfo.authorizationUri)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        return SsoResult.Success(intent)
    }
}
