/*
 * Fetches a user's SSO login state and exchanges a username and password for an access token pair,
 * or an SsoError.
 */
package sso2

import auth2.AuthResult
import com.dropbox.base.http.AccessTokenPair

interface SsoLoginFlow {
    suspend fun fetchState(username: String): SsoLoginState

    // returns AccessTokenPair
    suspend fun exchangeToken(
        username: String,
        password: String
    ): AuthResult<AccessTokenPair, SsoError>
}
