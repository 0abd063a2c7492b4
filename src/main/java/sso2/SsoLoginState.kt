/*
 * Result of fetching SSO state: login info on success, or the API exception on failure.
 */
package sso2

import app.errors.BaseApiException

sealed class SsoLoginState {
    data class Success(val ssoLoginStateInfo: SsoLoginStateInfo) : SsoLoginState()
    data class Error(val error: BaseApiException) : SsoLoginState()
}
