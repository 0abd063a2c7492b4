/*
 * Inserts the requests-left count into a string resource, passes the result through parseHtml and
 * shows it as standard paragraph text.
 */
package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.localTypography
import app.ids2.R
import app.ui.resources.parseHtml

/**
 * Recomposes with new text whenever requestsLeft changes.
 */
@Composable
fun RequestsLeftText(
    requestsLeft: Int,
) {
    Text(
        text = parseHtml(
            stringResource(
                id = R.string.number_of_requests_left_description,
                requestsLeft
            )
        ),
        style = localTypography.current.paragraphStandard
    )
}
