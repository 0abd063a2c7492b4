package passwordreset

/**
 * Suspends until the request finishes; the outcome comes back as a PasswordResetResult.
 */
interface PasswordResetInteractor {
  /** Trigger a password reset for the given email. */
  suspend fun resetPassword(email: String): PasswordResetResult
}
