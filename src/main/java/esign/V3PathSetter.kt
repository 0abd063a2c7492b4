package esign

import M.c0_2
import sd.L_2

/**
 * Applied to the files builder, it passes the same "v3" value that MobilePathSetter(false) does.
 */
internal object V3PathSetter : (L_2) -> Unit {
  override fun invoke(builder: L_2) {
    c0_2.j(builder, "v3")
  }
}
