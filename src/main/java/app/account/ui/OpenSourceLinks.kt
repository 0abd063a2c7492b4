/*
 * Renders a settings card with one clickable row that shows the open-source label. When tapped,
 * the row hands the current Android Context to the supplied launcher.
 */
package app.account.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import app.ids2.R

/**
 * Composable link to Open Source Licenses
 */
@Composable
fun openSourceLink(
    modifier: Modifier = Modifier,
    openSourceLauncher: (Context) -> Unit
) {
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the click lambda.
    val context = LocalContext.current
    SettingsCard(modifier = modifier) {
        // Merging descendant semantics lets accessibility services treat the row and its label as
        // a single button.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .clickable(role = Role.Button) {
                    openSourceLauncher(context)
                }
        ) {
            SettingsLabel(stringResource(R.string.open_source_label))
        }
    }
}
