package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.banner.LocalColors
import app.banner.LocalTypography
import app.banner.SpinnerSize
import app.progress.Spinner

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
        Spinner(spinnerSize = SpinnerSize.Small,
            color = LocalColors.current.primary,
            backgroundColor = LocalColors.current.opacity2,
        )
    } else {
        Text(text = string, style = LocalTypography.current.labelLarge.copy(fontWeight = FontWeight.Bold))
    }
}
