/*
 * Renders the account settings screen as one scrolling column built from a SettingsViewState and a
 * set of callbacks, inside AppTheme with the default colors. While the state is loading, only a
 * full-size ListItemRow is shown. Otherwise the column shows, in order: an optional
 * upgrade-confirmation dialog, optional id rows, an optional dismissible upgrade banner, the plan
 * section, then support, legal and account groups separated by dividers. Every click is forwarded
 * to a caller-supplied lambda. The screen itself holds one piece of state, the banner's
 * visibility.
 */
package app.account.ui

import app.banner.AppTheme
import app.banner.Banner
import app.banner.BannerDefaults
import app.banner.LocalAppColors
import app.banner.defaultAppColors
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.factory.UrlLocalizationUtils
import app.ids2.R
import app.requestdetails.HsSettingsViewState as SettingsViewState
import app.alert.ListDivider
import app.alert.ListItemRow
import app.pricing.EssentialsPlanPriceResult as PlanPriceResult

@Composable
fun accountContent(
    modifier: Modifier = Modifier,
    state: SettingsViewState,
    onLogoutClicked: () -> Unit,
    onCopyToClipBoardClicked: (String, String) -> Unit,
    showUserId: Boolean,
    onReportBugClicked: () -> Unit,
    onStartBrowser: (String) -> Unit,
    openSourceLauncher: (Context) -> Unit,
    onUpgradePlanClicked: () -> Unit,
    onManagePlanClicked: (Boolean) -> Unit,
    onConfirmUpgradeClicked: (String) -> Unit,
    onComparePlansClicked: () -> Unit,
    localizationUtils: UrlLocalizationUtils,
    isReportBug: Boolean
) {
    AppTheme(colors = defaultAppColors()) {
        if (state.isLoading) {
            ListItemRow(modifier = Modifier.fillMaxSize())
        } else {
            // The column scrolls vertically with a remembered scroll state, and the caller's
            // modifier is applied only here, not in the loading branch.
            Column(modifier = modifier.verticalScroll(rememberScrollState())) {
                // When isLoading is false, user and accountUsageInfo must be non-null.
                // checkNotNull throws IllegalStateException otherwise, so a state that stops
                // loading before these are set crashes the screen.
                val user = checkNotNull(state.user)
                val usageInfo = checkNotNull(state.accountUsageInfo)
                val planPrice = state.essentialsPlanPriceResult
                // The banner stays hidden once the user dismissed it
                val shouldPresentBanner = remember { mutableStateOf(true) }

                // The dialog appears only for an unpaid account that still has a non-blank
                // unmatched subscription SKU; that SKU is passed to onConfirmUpgradeClicked when
                // the user confirms.
                if (!usageInfo.isPaidHs && state.unmatchedGoogleSubscriptionSku.isNullOrBlank().not()) {
                    ConfirmUpgradeDialog(
                        onConfirmUpgradeClicked = { onConfirmUpgradeClicked(state.unmatchedGoogleSubscriptionSku) }
                    )
                }
                ListDivider()

                if (showUserId) {
                    userIdSection(userId = user.userId, onUserIdClicked = onCopyToClipBoardClicked)
                    // The second row reuses userIdSection to show firebaseToken, falling back to
                    // an empty string when it is null; both rows copy through the same
                    // onCopyToClipBoardClicked callback.
                    userIdSection(userId = state.firebaseToken ?: "", onUserIdClicked = onCopyToClipBoardClicked)
                }

                ListDivider()
                // All three conditions must hold: the price result is exactly
                // PlanPriceResult.Default, the account is unpaid, and the banner has not been
                // closed. Closing it clears the remembered flag, but plain remember does not
                // survive the composable leaving composition.
                if (planPrice == PlanPriceResult.Default && !usageInfo.isPaidHs && shouldPresentBanner.value) {
                    Banner (
                        onClose = {
                            shouldPresentBanner.value = false
                        },
                        colors = BannerDefaults.primaryColors()
                    ) {
                        UpgradeBannerContent()
                    }
                }

                // A non-blank price is used as the format argument of the label resource, so a
                // price of "9.99" is inserted into the label; a blank price uses the label
                // resource on its own.
                val priceText = if (!planPrice.price.isBlank()) {
                    stringResource(planPrice.labelResId, planPrice.price)
                } else {
                    stringResource(planPrice.labelResId)
                }

                // The plan is treated as paid if either the usage info says so or the state has a
                // subscription. Manage-plan clicks pass hasSubscription to the caller, and missing
                // remaining-document or template counts show as 0.
                planSection(
                    modifier = Modifier.padding(top = 16.dp),
                    userName = user.userName,
                    interestedEmail = user.userEmail,
                    hsPlanName = usageInfo.hsPlanName,
                    isPaidHs = usageInfo.isPaidHs || state.hasSubscription,
                    onManagePlanClicked = { onManagePlanClicked(state.hasSubscription) },
                    onComparePlansClicked = onComparePlansClicked,
                    onUpgradePlanClicked = onUpgradePlanClicked,
                    availableDocs = usageInfo.remainingDocuments ?: 0,
                    availableTemplates = usageInfo.remainingTemplates ?: 0,
                    planPriceText = priceText,
                    isUpgradeInProgress = state.isUpgradeButtonInProgress
                )

                // A 16dp divider in the sectionSeparator color separates groups, unlike the plain
                // ListDivider between rows.
                ListDivider(color = LocalAppColors.current.sectionSeparator, thickness = 16.dp)

                SectionTitle(
                    modifier = Modifier,
                    name = stringResource(R.string.support_label)
                )
                ListDivider()

                // Both branches call the same onReportBugClicked; isReportBug only picks which
                // label is shown.
                if (isReportBug) {
                    ClickableLabel(modifier = Modifier, onClicked = onReportBugClicked, label = stringResource(R.string.report_bug_label))
                } else {
                    ClickableLabel(modifier = Modifier, onClicked = onReportBugClicked, label = stringResource(R.string.send_feedback_label))
                }

                ListDivider()
                ContactUs(startBrowser = onStartBrowser)
                ListDivider()
                SectionTitle(
                    modifier = Modifier.padding(top = 16.dp),
                    name = stringResource(R.string.hellosign_label)
                )
                ListDivider()
                HelpLinkButton(startBrowser = onStartBrowser)
                ListDivider()
                // This group uses TermsOfServiceLinkDefault with no localizationUtils, while the
                // later group uses TermsOfServiceLink with it.
                TermsOfServiceLinkDefault(startBrowser = onStartBrowser)
                ListDivider()
                ccpaPreferencesLink(startBrowser = onStartBrowser, localizationUtils = localizationUtils)
                ListDivider()
                privacyPolicyLink(startBrowser = onStartBrowser, localizationUtils = localizationUtils)
                ListDivider()
                openSourceLink(openSourceLauncher = openSourceLauncher)
                ListDivider()
                AppVersion(appVersion = state.appVersion)
                ListDivider()
                SectionTitle(
                    modifier = Modifier.padding(top = 16.dp),
                    name = stringResource(R.string.dropbox_label)
                )
                ListDivider()
                TermsOfServiceLink(startBrowser = onStartBrowser, localizationUtils = localizationUtils)
                ListDivider()
                // The same privacyPolicyLink call with the same arguments appears in both link
                // groups.
                privacyPolicyLink(startBrowser = onStartBrowser, localizationUtils = localizationUtils)
                ListDivider()
                ListDivider(color = LocalAppColors.current.sectionSeparator, thickness = 16.dp)

                SectionTitle(
                    modifier = Modifier,
                    name = stringResource(R.string.account_label)
                )
                ListDivider()
                SignOutButton(onClicked = onLogoutClicked)
                // A 32dp separator closes the column after the sign-out row.
                ListDivider(color = LocalAppColors.current.sectionSeparator, thickness = 32.dp)
            }
        }
    }
}
