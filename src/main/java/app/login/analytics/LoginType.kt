/*
 * Enumerates sign-in methods; the analytics events store the constant's name as login_type.
 */
package app.login.analytics

enum class LoginType {
  EMAIL_PASSWORD, DROPBOX, APPLE, SIGN_UP, GOOGLE, STORED_ACCOUNT, TOKEN_REFRESH
}
