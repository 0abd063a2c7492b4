/*
 * Each invoke sets the held MutableState to false, recomposing composables that read it.
 */
package app.subscription.upgrade

import androidx.compose.runtime.MutableState

internal class ResetStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
