/*
 * Login outcome: an HSOAuthToken on success, or an AuthResult.Error otherwise.
 */
package app.auth3

import app.auth4.AuthResult
import app.model.HSOAuthToken

interface LoginResult {
    data class Success(val token: HSOAuthToken) : LoginResult
    data class Error(val error: AuthResult.Error) : LoginResult
}
