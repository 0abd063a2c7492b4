package sso2

import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair

interface SsoRemoteDataSource {
    suspend fun fetchSsoState(username: String): SsoLoginState
    /**
     * Exchanges the request token, once the browser approved it, for the account's access token.
     */
    suspend fun exchangeToken(
        requestAccessTokenPair: AccessTokenPair,
        oAuthVerifier: String,
        emmToken: String
    ): AuthResult<AccessTokenPair, SsoError>?
}
