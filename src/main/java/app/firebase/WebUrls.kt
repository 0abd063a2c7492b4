package app.firebase

import esign.SigningEnvironment as ServerEnvironment

interface WebUrls {
  val baseUrl: ServerEnvironment

  val host2: String
    get() = baseUrl.host.host

  /**
   * The redirect target is authDetailsUrl on the same host.
   */
  val loginUrl: String
    get() = "https://app.$host2/account/mobileLogIn?on_login_redirect_url=$authDetailsUrl"

  val authDetailsUrl: String
    get() = "https://app.$host2/account/mobileAuthDetails"

  /**
   * Every URL comes from host2, so changing baseUrl moves them all together.
   */
  val embeddedUrl: String
    get() = "https://embedded.$host2"
}
