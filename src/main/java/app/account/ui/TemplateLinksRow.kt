package app.account.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.localTypography
import app.ids2.R

/**
 * Row describing template links, followed by [content].
 *
 * @param content the [Composable] placed after the description
 */
@Composable
internal fun TemplateLinksRow(content: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets the text wrap instead of pushing content off the row, and
        // leaves short text unstretched.
        Text(
            stringResource(R.string.template_links_description),
            Modifier.weight(1f, fill = false),
            style = localTypography.current.paragraphStandard
        )

        content()
    }
}
