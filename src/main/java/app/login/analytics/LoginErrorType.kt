/*
 * Enumerates login failure categories; LoginErrorEvent logs the constant's name.
 */
package app.login.analytics

enum class LoginErrorType {
  HIPAA, UNLINKED_DROPBOX_ACCOUNT, SERVER_ERROR, HS_ACCOUNT_INCOMPLETE
}
