/*
 * Replaces a builder's whole path with mobile, or with v3 when constructed with false.
 */
package esign

import io.ktor.http.path
import io.ktor.http.URLBuilder

class MobilePathSetter(private val mobile: Boolean = true) : (URLBuilder) -> Unit {
  override fun invoke(builder: URLBuilder) {
    if (mobile) {
      builder.path("mobile")
    } else {
      builder.path("v3")
    }
  }
}
