/*
 * Derives the web addresses the app opens from the host of a signing environment. Account pages
 * use the system property when it is set, with trailing slashes trimmed, and otherwise the app
 * subdomain of that host.
 */
package app.firebase

import esign.SigningEnvironment as ServerEnvironment

interface WebUrls {
  val baseUrl: ServerEnvironment

  val host2: String
    get() = baseUrl.host.host

  /** The setting "hellosign.api.baseUrl", when given, serves the account pages. */
  private val appHost: String
    get() = System.getProperty("hellosign.api.baseUrl")?.trimEnd('/') ?: "https://app.$host2"

  /**
   * The redirect target is inserted into the query as is, without URL encoding.
   */
  val loginUrl: String
    get() = "$appHost/account/mobileLogIn?on_login_redirect_url=$authDetailsUrl"

  val authDetailsUrl: String
    get() = "$appHost/account/mobileAuthDetails"

  val embeddedUrl: String
    get() = "https://embedded.$host2"
}
