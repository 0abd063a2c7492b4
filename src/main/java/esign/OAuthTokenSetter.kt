package esign

import M.c0_2
import sd.L_2

/**
 * Applied to the auth builder in createEndpoints, it passes "oauth" and "token".
 */
object OAuthTokenSetter : (L_2) -> Unit {
  override fun invoke(builder: L_2) {
    c0_2.j(builder, "oauth", "token")
  }
}
