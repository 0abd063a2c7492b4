package esign

import M.c0_2
import sd.L_2

/**
 * The default true passes "mobile" and false passes "v3", so createEndpoints' main builder uses
 * "mobile".
 */
class MobilePathSetter(private val mobile: Boolean = true) : (L_2) -> Unit {
  override fun invoke(builder: L_2) {
    if (mobile) {
      c0_2.j(builder, "mobile")
    } else {
      c0_2.j(builder, "v3")
    }
  }
}
