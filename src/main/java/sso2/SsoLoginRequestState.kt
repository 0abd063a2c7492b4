/*
 * Pairs a username with the request token pair used in SSO login.
 */
package sso2

import com.dropbox.base.http.AccessTokenPair

data class SsoLoginRequestState(
    val username: String,
    val requestAccessTokenPair: AccessTokenPair
)
