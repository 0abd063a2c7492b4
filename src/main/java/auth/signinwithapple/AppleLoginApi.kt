/*
 * Declares a suspending exchange of an Apple authorization code, redirect URL and state for an
 * access token or a SignInWithAppleError.
 */
package auth.signinwithapple

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface AppleLoginApi {
    suspend fun loginWithApple(
        code: String,
        redirectUrl: String,
        state: String
    ): AuthResult<Oauth2AccessToken, SignInWithAppleError>
}
