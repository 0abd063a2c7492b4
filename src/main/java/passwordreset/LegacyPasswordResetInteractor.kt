package passwordreset

/**
 * Same signature as PasswordResetInteractor, but a distinct type bound on its own.
 */
interface LegacyPasswordResetInteractor {
  /** Trigger a password reset for the given email. */
  suspend fun resetPassword(email: String): PasswordResetResult
}
