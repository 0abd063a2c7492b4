/*
 * Action that only sets the shared selection state to 2, SignerChoiceContent's second block.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState

internal class SetStateTwoAction(
    private val selectionState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectionState.value = 2
    }
}
