/*
 * Names the kinds of failure an authentication attempt can report.
 */
package app.auth4

enum class AuthErrorType {
  SERVER_ERROR,
  COULD_NOT_SAVE_TO_STORAGE,
  HIPAA_USER,
  HS_ACCOUNT_INCOMPLETE,
  UNKNOWN
}
