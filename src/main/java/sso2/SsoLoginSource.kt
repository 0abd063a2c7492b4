package sso2

interface SsoLoginSource {
  /**
   * emmToken is nullable, so a login can be started without one.
   */
  suspend fun login(username: String, emmToken: String?): SsoLoginAction
}
