/*
 * Exception whose reason field carries the AuthResult.Error describing the failure.
 */
package app.auth.web

import app.auth4.AuthResult

class AuthException(
    val reason: AuthResult.Error
) : Exception()
