package passwordreset

import app.auth7.PasswordResetError

/**
 * One method per outcome branch in PasswordResetViewModel.resetPassword, plus the screen view.
 */
interface PasswordResetLogger {
  /** Log a screen view. */
  fun logScreenView()

  /** Log a specific API error (only [PasswordResetError]s). */
  fun logApiError(error: PasswordResetError)

  /** Log a retryable error. */
  fun logRetryableError()

  /** Log an API error. */
  fun logDbxError()

  /** Log an invalid email error. */
  fun logInvalidEmail()

  /** Log success. */
  fun logSuccess()
}
