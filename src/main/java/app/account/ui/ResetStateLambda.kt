/*
 * Sets the held Boolean state to false each time it is invoked.
 */
package app.account.ui

import androidx.compose.runtime.MutableState

internal class ResetStateLambda(
  private val state: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    state.value = false
  }
}
