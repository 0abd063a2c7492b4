/*
 * Closed set of reasons account creation can fail; since it is sealed, logErrorValue's when must
 * name each case and give it a code.
 */
package app.auth.createaccount

sealed class CreateAccountError {
  object EmailInvalid : CreateAccountError()
  object FirstNameInvalid : CreateAccountError()
  object LastNameInvalid : CreateAccountError()
  object PasswordInvalid : CreateAccountError()
  object ServiceUnavailable : CreateAccountError()
  object AlreadyTaken : CreateAccountError()
  object Unknown : CreateAccountError()
  object NoAuth : CreateAccountError()
  object OtherError : CreateAccountError()
}
