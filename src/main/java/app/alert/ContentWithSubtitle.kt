/*
 * Shows a spinner of a given size, optionally followed by a subtitle line. The two are centered in
 * a full-width column on the standard background.
 */
package app.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import app.banner.LocalColors
import app.banner.localTypography
import app.banner.Spinner
import app.banner.SpinnerSize

@Composable
internal fun ContentWithSubtitle(icon: SpinnerSize, subtitle: String?) {
    // The 24dp horizontal padding sits outside the column's background, so the colored area is
    // inset from both edges.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The vertical padding is applied after background, so it adds space inside the colored
        // area rather than outside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColors.current.standard.background)
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spinner(
                size = icon
            )
            // When subtitle is null, only the spinner is composed, with no gap below it.
            subtitle?.let {
                // The top padding from the global_padding dimension resource separates the
                // subtitle from the spinner.
                Text(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.global_padding)
                        ),
                    text = subtitle,
                    color = LocalColors.current.standard.text,
                    style = localTypography.current.labelSmall
                )
            }
        }
    }
}
