/*
 * Draws a settings card holding a single label row that acts as a button: tapping the row calls
 * onClicked. The row is tagged with the label text for tests. The caller's modifier goes on the
 * card, not on the row.
 */
package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics

@Composable
fun ClickableLabel(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
    label: String,
) {
    SettingsCard(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .clickable(role = Role.Button) { onClicked() }
                .testTag(label),
        ) {
            SettingsLabel(text = label)
        }
    }
}
