/*
 * Lists the ways a login can originate, including token refresh.
 */
package app.auth4

enum class LoginMethod {
  EMAIL_PASSWORD,
  DROPBOX,
  APPLE,
  SIGN_UP,
  GOOGLE,
  TOKEN_REFRESH
}
