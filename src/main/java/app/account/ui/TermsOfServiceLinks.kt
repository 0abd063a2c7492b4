/*
 * Offers two terms-of-service links that share one label and pass their URL and label to
 * LabeledLink; one gets the URL localized through UrlLocalizationUtils, the other reads it from a
 * string resource.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.factory.UrlLocalizationUtils
import app.ids2.R
import app.parcel.HelpUrl

@Composable
fun TermsOfServiceLink(
    modifier: Modifier = Modifier,
    startBrowser: (String) -> Unit,
    localizationUtils: UrlLocalizationUtils
) {
    val url = HelpUrl.TOS.localizedUrl(localizationUtils)
    val label = stringResource(R.string.terms_of_service_label)
    // The label is passed twice and fills both of the last two arguments.
    LabeledLink(modifier, startBrowser, url, label, label)
}

@Composable
fun TermsOfServiceLinkDefault(
    modifier: Modifier = Modifier,
    startBrowser: (String) -> Unit,
) {
    val url = stringResource(R.string.terms_of_service_url)
    val label = stringResource(R.string.terms_of_service_label)
    LabeledLink(modifier, startBrowser, url, label, label)
}
