/*
 * Three composables that render legal links through LabeledLink. Each passes the caller's modifier
 * and browser callback through unchanged, and they differ only in where the URL comes from and
 * which label resource they use.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.factory.UrlLocalizationUtils
import app.ids2.R
import app.parcel.HelpUrl

/**
 * Takes its URL from localizationUtils.getUrl() and uses the CCPA label string as both the visible
 * text and the test tag.
 */
@Composable
fun ccpaPreferencesLink(
    modifier: Modifier = Modifier,
    startBrowser: (String) -> Unit,
    localizationUtils: UrlLocalizationUtils
) {
    LabeledLink(
        url = localizationUtils.getUrl(),
        testTag = stringResource(R.string.ccpa_preferences_label),
        labelText = stringResource(R.string.ccpa_preferences_label),
        modifier = modifier,
        startBrowser = startBrowser
    )
}

/**
 * A link to the locale-specific [HelpUrl.PRIVACY].
 */
@Composable
fun privacyPolicyLink(
    modifier: Modifier = Modifier,
    startBrowser: (String) -> Unit,
    localizationUtils: UrlLocalizationUtils
) {
    // Uses the same label resource as privacyPolicyUrlLink, so both links carry the same test tag
    // and differ only in their URL source.
    LabeledLink(
        url = HelpUrl.PRIVACY.localizedUrl(localizationUtils),
        testTag = stringResource(R.string.privacy_policy_label),
        labelText = stringResource(R.string.privacy_policy_label),
        modifier = modifier,
        startBrowser = startBrowser
    )
}

/**
 * A link to the privacy policy URL taken from the string resources.
 */
@Composable
fun privacyPolicyUrlLink(
    modifier: Modifier = Modifier,
    startBrowser: (String) -> Unit
) {
    // The URL is read from string resources during composition, so it follows the device
    // configuration rather than the localization utilities.
    LabeledLink(
        url = stringResource(R.string.privacy_policy_url),
        testTag = stringResource(R.string.privacy_policy_label),
        labelText = stringResource(R.string.privacy_policy_label),
        modifier = modifier,
        startBrowser = startBrowser
    )
}
