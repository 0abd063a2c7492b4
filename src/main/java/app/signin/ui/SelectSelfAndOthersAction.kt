/*
 * Click action that reports selection 2 through the stored onSelect callback.
 */
package app.signin.ui

internal class SelectSelfAndOthersAction(
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(2)
    }
}
