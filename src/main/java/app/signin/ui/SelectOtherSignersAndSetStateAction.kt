/*
 * Action that reports 1 to onSelect, then sets the shared state to 2, switching
 * SignerChoiceContent to its second block.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState

internal class SelectOtherSignersAndSetStateAction(
    private val selectionState: MutableState<Int>,
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(1)
        selectionState.value = 2
    }
}
