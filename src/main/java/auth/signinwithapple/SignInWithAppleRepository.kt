/*
 * Contract for building the sign-in URL and exchanging a returned code for a token result.
 */
package auth.signinwithapple

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface SignInWithAppleRepository {
    fun getSignInUrl(): String
    suspend fun logInWithApple(code: String): AuthResult<Oauth2AccessToken, SignInWithAppleError>
}
