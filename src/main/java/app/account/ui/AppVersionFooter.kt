package app.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ids2.R

/**
 * # App Version Footer
 *
 * Renders the application version.
 *
 * @param modifier Modifier for styling.
 * @param versionName Name of the current app version.
 */
@Composable
internal fun appVersionFooter(
    modifier: Modifier,
    versionName: String
) {
    // The two weights split the row width 60/40 between label and version.
    Row {
        // Displaying the app version label
        Column(
            modifier = modifier.weight(0.6f),
            verticalArrangement = Arrangement.Center
        ) {
            // The caller's modifier is applied to this label column, not to the Row.
            SettingsLabel(
                text = stringResource(R.string.app_version_label),
            )
        }

        // Displaying the app version name
        Column(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.global_padding_half))
                .weight(0.4f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The version text is right-aligned with half padding below it.
            SettingsLabel(
                text = versionName
            )
        }
    }
}
