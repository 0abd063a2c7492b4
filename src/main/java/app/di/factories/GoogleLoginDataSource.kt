/*
 * Contract for signing in with a Google account or signing up from held data; the two calls report
 * failures with different types.
 */
package app.di.factories

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleLoginDataSource {
    suspend fun signInWithGoogle(account: GoogleSignInAccount): AuthResult<Oauth2AccessToken, GoogleLoginResult>

    suspend fun signUpWithGoogle(signUpHolder: GoogleSignUpHolder): AuthResult<Oauth2AccessToken, GoogleLoginFailure>
}
