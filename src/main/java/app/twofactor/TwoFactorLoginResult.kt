/*
 * Outcome of a two-factor login: Success carries a user id, Error carries an Int message.
 */
package app.twofactor

sealed class TwoFactorLoginResult {
  data class Success(val userId: String) : TwoFactorLoginResult()

  data class Error(val message: Int) : TwoFactorLoginResult()
}
