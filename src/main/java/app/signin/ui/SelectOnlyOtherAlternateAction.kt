/*
 * Click action that, like SelectOnlyOtherAction, reports selection 3 to onSelect.
 */
package app.signin.ui

internal class SelectOnlyOtherAlternateAction(
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(3)
    }
}
