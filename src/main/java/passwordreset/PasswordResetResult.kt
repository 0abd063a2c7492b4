/*
 * Lists the outcomes of a password reset request; PasswordResetViewModel turns each one into a log
 * call and a destination.
 */
package passwordreset

import api.client.BaseApiException

sealed class PasswordResetResult {
  object Success : PasswordResetResult()

  object RateLimited : PasswordResetResult()

  data class PasswordResetException(val exception: app.auth7.PasswordResetException) :
    PasswordResetResult()

  data class DbxError(val exception: BaseApiException) : PasswordResetResult()

  object InvalidEmail : PasswordResetResult()
}
