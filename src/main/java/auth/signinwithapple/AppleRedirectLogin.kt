/*
 * Declares the suspending entry point that takes the full redirect URL plus the nullable host
 * nonce and redirect URL kept by the caller, yielding a token or error.
 */
package auth.signinwithapple

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface AppleRedirectLogin {
    suspend fun loginWithApple(
        url: String,
        hostNonce: String?,
        redirectUrl: String?,
    ): AuthResult<Oauth2AccessToken, SignInWithAppleError>
}
