/*
 * Shared two-flag callback that ignores both flags; the default dialog result handler.
 */
package app.dialog2

object NoOpBooleanAction : (Boolean, Boolean) -> Unit {

  override fun invoke(p1: Boolean, p2: Boolean) {

  }
}
