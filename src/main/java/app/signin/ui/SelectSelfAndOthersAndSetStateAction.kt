/*
 * Action that reports 2 to onSelect, then sets the shared state to 3, switching
 * SignerChoiceContent to its third block.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState

internal class SelectSelfAndOthersAndSetStateAction(
    private val selectionState: MutableState<Int>,
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(2)
        selectionState.value = 3
    }
}
