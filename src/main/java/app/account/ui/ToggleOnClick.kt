package app.account.ui

import androidx.compose.runtime.MutableState

/**
 * The [() -> Unit][Unit] click lambda.
 *
 * @param onClick the callback to invoke when this view is tapped while collapsed
 * @param accessibilityExpanded the [MutableState] value that determines if
 * this view is collapsed or expanded
 */
internal class ToggleOnClick(
    private val onClick: () -> Unit,
    private val accessibilityExpanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // onClick runs only on collapsed to expanded. The check must precede the flip, or the
        // direction inverts.
        if (!accessibilityExpanded.isExpanded()) {
            onClick.invoke()
        }

        accessibilityExpanded.value = !accessibilityExpanded.isExpanded()
    }
}
