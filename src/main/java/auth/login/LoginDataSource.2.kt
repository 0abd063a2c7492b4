/*
 * Declares two suspending sign-in calls that each return either an Oauth2AccessToken on success or
 * a LoginOutcome on failure.
 */
package auth.login

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface LoginDataSource {
    suspend fun authenticate(
            username: String,
            password: String,
            token: String,
            secondaryToken: String,
            extra: String
    ): AuthResult<Oauth2AccessToken, LoginOutcome>

    /**
     * Unlike authenticate, every argument after password may be null.
     */
    suspend fun login(
            username: String,
            password: String,
            token: String?,
            extra: String?,
            extras: LoginExtras?
    ): AuthResult<Oauth2AccessToken, LoginOutcome>
}
