/*
 * Error-side outcomes of AuthResult; the mapper also uses Success here when a captcha is required,
 * holding the captcha public key as the password.
 */
package app.auth.createaccount

import auth2.TwoFactorResultType

sealed class CreateAccountResult : TwoFactorResultType {
  class Success(val username: String, val password: String?) : CreateAccountResult()

  data class CreateAccountFailed(val errorValue: CreateAccountError) : CreateAccountResult()

  class NetworkFailure : CreateAccountResult()

  class UnknownFailure : CreateAccountResult()
}
