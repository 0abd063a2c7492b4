package esign

import M.c0_2
import sd.L_2
import sd.P_2

fun SigningEnvironment.createEndpoints(): Endpoints {
  return host.g().let {
    // Main and files both use the "api." prefix on the host, and auth uses "app." on the same
    // host.
    val main = L_2(P_2.c(), "api.$it").let {
      c0_2.k(it, MobilePathSetter())
      it.b()
    }
    val files = L_2(P_2.c(), "api.$it").let {
      c0_2.k(it, V3PathSetter)
      it.b()
    }
    val auth = L_2(P_2.c(), "app.$it").let {
      c0_2.k(it, OAuthTokenSetter)
      it.b()
    }
    Endpoints(main, auth, files)
  }
}
