/*
 * Contract for creating an account from the form fields; the result holds an access token or a
 * CreateAccountResult error.
 */
package app.auth.createaccount

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface CreateAccountDataSource {

  suspend fun createAccount(
    email: String,
    password: String,
    firstName: String,
    lastName: String,
    mobileIntegrityToken: String?,
    marketingOptIn: Boolean,
    captchaToken: String?
  ): AuthResult<Oauth2AccessToken, CreateAccountResult>
}
