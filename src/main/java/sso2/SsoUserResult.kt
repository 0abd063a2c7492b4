/*
 * Outcome of handling an SSO intent: a user id on success, or an integer message on error.
 */
package sso2

sealed class SsoUserResult {
    data class Success(val userId: String) : SsoUserResult()
    data class Error(val message: Int) : SsoUserResult()
}
