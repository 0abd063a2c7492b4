package sso2

interface SsoLoginSource {
  /**
   * sessionId is nullable, so a login can be started without one.
   */
  suspend fun login(loginName: String, sessionId: String?)
}
