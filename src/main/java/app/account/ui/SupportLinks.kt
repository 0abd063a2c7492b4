/*
 * Shows a help link whose label and URL come from string resources, opened through the caller's
 * browser callback.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids2.R

@Composable
fun HelpLinkButton(
    modifier: Modifier = Modifier,
    startBrowser: (url: String) -> Unit
) {
    val url = stringResource(R.string.faq_url)
    // The label also serves as the test tag, so the tag changes with locale.
    val text = stringResource(R.string.help_label)
    LabeledLink(
        labelText = text,
        testTag = text,
        url = url,
        modifier = modifier,
        startBrowser = startBrowser,
    )
}
