package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.activity.z
import app.ids2.R

@Composable
fun HelpLinkButton(
    modifier: Modifier = Modifier,
    startBrowser: (url: String) -> Unit
) {
    val url = z(R.string.faq_url)
    val text = z(R.string.help_label)
    // The visible label is also the accessibility description, so both always change together.
    LabeledLink(
        text = text,
        description = text,
        url = url,
        modifier = modifier,
        onClick = startBrowser,
    )
}
