package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.banner.LocalColors
import app.banner.localTypography
import app.banner.SpinnerSize
import app.banner.Spinner

/**
 * The content of a button.
 *
 * @param loading `true` shows a spinner instead of the label
 * @param string the label to show when not loading
 */
@Composable
internal fun ButtonLabel(loading: Boolean, string: String) {
    // While loading, no Text is composed, so the label is also absent from semantics until loading
    // ends.
    if (loading) {
        Spinner(size = SpinnerSize.Small,
            color = LocalColors.current.primary,
            trackColor = LocalColors.current.opacity2,
        )
    } else {
        Text(text = string, style = localTypography.current.labelLarge.copy(fontWeight = FontWeight.Bold))
    }
}
