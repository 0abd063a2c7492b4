@file:JvmName("EndpointsFactory")

package esign

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.Url

fun SigningEnvironment.createEndpoints(): Endpoints {
  // The base URL setting points every host at one server on this machine: main, files and auth
  // become paths on it.
  System.getProperty("hellosign.api.baseUrl")?.trimEnd('/')?.let {
    return Endpoints(Url("$it/mobile"), Url("$it/oauth/token"), Url("$it/v3"))
  }
  return host.host.let {
    // Main and files both use the "api." prefix on the host, and auth uses "app." on the same
    // host.
    val main = URLBuilder(URLProtocol.HTTPS, "api.$it").let {
      MobilePathSetter().invoke(it)
      it.build()
    }
    val files = URLBuilder(URLProtocol.HTTPS, "api.$it").let {
      V3PathSetter.invoke(it)
      it.build()
    }
    val auth = URLBuilder(URLProtocol.HTTPS, "app.$it").let {
      OAuthTokenSetter.invoke(it)
      it.build()
    }
    Endpoints(main, auth, files)
  }
}
