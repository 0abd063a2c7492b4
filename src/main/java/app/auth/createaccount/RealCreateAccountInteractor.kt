/*
 * Forwards every argument unchanged to the injected CreateAccountDataSource and returns its
 * result, so request building, threading and error mapping all happen there.
 */
package app.auth.createaccount

import auth2.AuthResult
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import javax.inject.Inject
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealCreateAccountInteractor
@Inject
constructor(
  private val createAccountDataSource: CreateAccountDataSource,
) : CreateAccountInteractor {

  // The return type is inferred from the data source call, which matches the interface's
  // AuthResult.
  override suspend fun createAccount(
    email: String,
    password: String,
    firstName: String,
    lastName: String,
    mobileIntegrityToken: String?,
    marketingOptIn: Boolean,
    captchaToken: String?
  ) =
    createAccountDataSource.createAccount(
      email = email,
      password = password,
      firstName = firstName,
      lastName = lastName,
      mobileIntegrityToken = mobileIntegrityToken,
      marketingOptIn = marketingOptIn,
      captchaToken = captchaToken
    )
}
