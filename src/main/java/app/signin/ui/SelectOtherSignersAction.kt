/*
 * Click action that reports selection 1 through the stored onSelect callback.
 */
package app.signin.ui

internal class SelectOtherSignersAction(
    private val onSelect: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelect(1)
    }
}
