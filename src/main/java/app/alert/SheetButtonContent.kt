/*
 * Fills a button's row with either a small spinner in the primary and opacity2 colors or the label
 * in semibold labelLarge, chosen by the enabled flag.
 */
package app.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.banner.LocalColors
import app.banner.localTypography
import app.banner.SpinnerSize

internal class SheetButtonContent(
    private val textStyleFlags: Int,
    private val label: String,
    private val enabled: Boolean
) {
    // Shows a small spinner while the flag is set, otherwise the label.
    @Composable
    operator fun invoke(scope: RowScope) {
        // The flag means busy here: SheetContent2 disables its button when it is true, so the
        // spinner only ever appears on a disabled button.
        if (enabled) {
            ListItemRow(
                size = SpinnerSize.Small,
                spinnerColor = LocalColors.current.primary,
                spinnerSecondaryColor = LocalColors.current.opacity2
            )
        } else {
            Text(
                text = label,
                style = localTypography.current.labelLarge.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
