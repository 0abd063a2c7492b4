/*
 * Declares the single suspending login call that RealLoginRepository wraps. Its result holds
 * either an access token or a LoginOutcome that says why login stopped.
 */
package auth.login

import app.auth7.ThirdPartyCredential
import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

/**
 * Logs in and returns a typed [AuthResult].
 */
interface LoginDataSource {
    /**
     * Every optional argument defaults to null, so callers pass only the extras their flow has.
     */
    suspend fun logIn(
        username: String,
        password: String,
        deviceId: String? = null,
        captchaToken: String? = null,
        integrityToken: String? = null,
        credential: ThirdPartyCredential? = null
    ): AuthResult<Oauth2AccessToken, LoginOutcome>
}
