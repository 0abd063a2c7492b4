package app.alert

import kotlinx.coroutines.Job

/**
 * Runs [first] and then [second].
 */
internal class PairedAction(
  private val first: () -> Unit,
  private val second: () -> Job
) : () -> Unit {
  /**
   * If first throws, second does not run; second's result is dropped.
   */
  override fun invoke() {
    first()
    second()
  }
}
