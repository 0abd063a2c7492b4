/*
 * Suspending calls that save a session by id and check an id's validity.
 */
package sso2

interface SsoTokenSource {
  suspend fun saveSession(sessionId: String): SsoLoginAction
  suspend fun isSessionValid(sessionId: String): Boolean
}
