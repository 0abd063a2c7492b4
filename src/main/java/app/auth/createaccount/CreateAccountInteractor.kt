/*
 * Entry point for creating an account; its signature matches CreateAccountDataSource, so an
 * implementation can forward the arguments unchanged.
 */
package app.auth.createaccount

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken

interface CreateAccountInteractor {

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
