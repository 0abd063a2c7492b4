/*
 * Contract for a blocking password reset request that returns its outcome directly.
 */
package passwordreset

interface PasswordResetFactory {
  fun requestReset(email: String): PasswordResetResult
}
