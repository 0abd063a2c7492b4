package app.alert

import kotlinx.coroutines.v0_2

/**
 * Runs [first] and then [second].
 */
internal class PairedAction(
  private val first: () -> Unit,
  private val second: () -> v0_2
) : () -> Unit {
  /**
   * If first throws, second does not run; second's result is dropped.
   */
  override fun invoke() {
    first()
    second()
  }
}
