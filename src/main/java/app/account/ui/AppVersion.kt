/*
 * Shows the given version text as a footer inside a settings card.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppVersion(modifier: Modifier = Modifier, appVersion: String) {
    SettingsCard(modifier) {
        appVersionFooter(Modifier, appVersion)
    }
}
