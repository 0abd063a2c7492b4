/*
 * Runs both network calls of the SSO flow on the IO dispatcher and carries state between them. A
 * successful fetchState records the username and request token pair in session, and exchangeToken
 * reads that session to trade an OAuth verifier for an access token pair.
 */
package sso2

import app.coroutines.DispatcherSet
import app.scope.AppScope
import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.coroutines.context.contextElementFor
import kotlinx.coroutines.withContext

/**
 * [SsoLoginFlow] implementation that stores and continues from the previous [SsoLoginRequestState].
 */
@SingleIn(AppScope::class)
class RealSsoRepository(
    private val ssoDataSource: SsoRemoteDataSource,
    dispatchers: DispatcherSet
) : SsoLoginFlow {

    /**
     * Each fetchState overwrites this and exchangeToken never clears it, so repeated exchanges
     * reuse the same request token pair.
     */
    var session: SsoLoginRequestState? = null
    private val scope = dispatchers.io + contextElementFor(this)

    override suspend fun fetchState(email: String): SsoLoginState {
        return withContext(scope) {
            val state = ssoDataSource.fetchSsoState(username = email)
            if (state is SsoLoginState.Success) {
                session = SsoLoginRequestState(
                    username = email,
                    requestAccessTokenPair = state.ssoLoginStateInfo.requestTokenPair
                )
            } else {
                // Clearing on failure makes a later exchangeToken report Timeout instead of using
                // a stale request token.
                session = null
            }
            state
        }
    }

    override suspend fun exchangeToken(
        oAuthVerifier: String,
        emmToken: String
    ): AuthResult<AccessTokenPair, SsoError> {
        return withContext(scope) {
            // Without a prior successful fetchState, or when the data source returns null, the
            // result is a Timeout error.
            val currentSession = session ?: return@withContext AuthResult.Error(SsoError.Timeout)

            ssoDataSource.exchangeToken(
                requestAccessTokenPair = currentSession.requestAccessTokenPair,
                oAuthVerifier = oAuthVerifier,
                emmToken = emmToken
            ) ?: AuthResult.Error(SsoError.Timeout)
        }
    }
}
