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
 * Row describing unlimited signature requests, followed by [content].
 *
 * @param content the [Composable] placed after the description
 */
@Composable
internal fun UnlimitedSignatureRequestsRow(content: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets long text shrink and wrap so content keeps its room,
        // without stretching short text.
        Text(
            stringResource(R.string.unlimited_signature_requests_description),
            Modifier.weight(1f, fill = false),
            style = localTypography.current.paragraphStandard
        )

        content()
    }
}
