/*
 * Auth outcome, covariant in token and error types: Success pairs a user id with a token, and
 * Error wraps a TwoFactorResultType. Each subclass fixes its unused type parameter to Nothing, so
 * either one fits any AuthResult<Token, Error>. Equality, hashing and text are written by hand
 * from the fields.
 */
package auth2

import app.auth6.AuthHeaderBuilder

sealed class AuthResult<out Token: AuthHeaderBuilder, out Error: TwoFactorResultType> {
    class Success<Token: AuthHeaderBuilder>(
        val userId: String,
        val accessToken: Token
    ): AuthResult<Token, Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The star projection ignores the type argument, so Successes with equal userId and
            // equal tokens match whatever Token type they were declared with.
            if (other !is Success<*>) return false

            if (userId != other.userId) return false
            if (accessToken != other.accessToken) return false

            return true
        }

        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + accessToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "SuccessResult(userId=$userId, accessToken=$accessToken)"
        }
    }

    class Error<Error: TwoFactorResultType>(
        val error: Error
    ): AuthResult<Nothing, Error>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthResult.Error<*>) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "ErrorResult(error=$error)"
        }
    }
}
