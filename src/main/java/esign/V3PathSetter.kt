/*
 * Replaces a builder's whole path with v3; visible only inside this module.
 */
package esign

import io.ktor.http.path
import io.ktor.http.URLBuilder

internal object V3PathSetter : (URLBuilder) -> Unit {
  override fun invoke(builder: URLBuilder) {
    builder.path("v3")
  }
}
