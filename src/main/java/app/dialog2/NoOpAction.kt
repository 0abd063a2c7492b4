/*
 * Shared callback that does nothing; the default cancel action for dialog hosts.
 */
package app.dialog2

object NoOpAction : () -> Unit {

  override fun invoke() {
  }
}
