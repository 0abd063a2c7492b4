/*
 * Click action that reports selection 3 through the stored onSelect callback.
 */
package app.signin.ui

internal class SelectOnlyOtherAction(
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(3)
    }
}
