/*
 * Replaces a builder's whole path with the two segments oauth and token.
 */
package esign

import io.ktor.http.path
import io.ktor.http.URLBuilder

object OAuthTokenSetter : (URLBuilder) -> Unit {
  override fun invoke(builder: URLBuilder) {
    builder.path("oauth", "token")
  }
}
