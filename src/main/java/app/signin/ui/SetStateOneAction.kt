/*
 * Action that only sets the shared selection state to 1, SignerChoiceContent's first block.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState

internal class SetStateOneAction(
    private val selectionState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectionState.value = 1
    }
}
