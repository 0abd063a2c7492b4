/*
 * Renders its stored modifier and text through CaptionText whenever it is invoked in composition.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SheetContentRetainer(
    private val modifier: Modifier,
    private val text: String
) {
    @Composable
    operator fun invoke() {
        CaptionText(modifier, text)
    }
}
