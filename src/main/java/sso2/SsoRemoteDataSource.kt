package sso2

import com.dropbox.base.http.AccessTokenPair

interface SsoRemoteDataSource {
    suspend fun fetchSsoState(username: String): SsoLoginState
    /**
     * The result is untyped, so callers must check its type themselves.
     */
    suspend fun exchangeToken(
        requestedAccessTokenPair: AccessTokenPair,
        username: String,
        password: String
    ): Any?
}
