/*
 * Shows a Contact Us link card that hands the contact URL resource to the caller's browser
 * launcher.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ids2.R

// ── Contact Us Link ───────────────────────────────────────────────────────────

@Composable
fun ContactUs(modifier: Modifier = Modifier, startBrowser: (String) -> Unit) {
    // The label string goes in twice, once as the row's test tag and once as its visible text.
    LabeledLink(modifier, startBrowser, stringResource(R.string.contact_us_url), stringResource(R.string.contact_us_label), stringResource(R.string.contact_us_label))
}
