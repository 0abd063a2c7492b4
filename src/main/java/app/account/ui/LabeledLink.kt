package app.account.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics

/**
 * A settings card holding a clickable label row that hands [url] to [startBrowser].
 * The row merges its semantics and is tagged with [testTag].
 */
@Composable
fun LabeledLink(
    modifier: Modifier,
    startBrowser: (String) -> Unit,
    url: String,
    testTag: String,
    labelText: String
) {
    SettingsCard(modifier) {
        // Merging descendants makes the row read as one node. Clickable adds the button role and
        // opens url, and the tag lets tests find the row.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true, properties = EmptySemanticsBlock)
                .clickable(role = Role.Button, onClick = { startBrowser(url) })
                .testTag(testTag),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingsLabel(labelText)
        }
    }
}
