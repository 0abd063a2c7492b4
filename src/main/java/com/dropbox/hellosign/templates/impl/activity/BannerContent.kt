/*
 * Shows the upgrade banner with the remaining document count from the creation view state. Tapping
 * it asks the activity's IAP navigator to start an upgrade for the logged-in user.
 */
package com.dropbox.hellosign.templates.impl.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.airbnb.mvrx.compose.collectAsState
import app.alert.UpgradeBanner
import app.viewmodels.TemplateCreationViewState

@Composable
internal fun BannerContent(
    state: State<TemplateCreationViewState>,
    activity: HelloSignCreationFromTemplatesActivity
) {
    val accountState = state.value.accountUsageInfo
    // Before the usage info has loaded, the state holds null, so the banner shows zero requests
    // left.
    val signaturesLeft = accountState?.remainingDocuments ?: 0
    UpgradeBanner(
        requestsLeft = signaturesLeft,
        onUpgradeClick = {
            activity.iapNavigator.launchFromActivity(
                activity,
                activity.helloSignUser,
                false,
                "hellosign.essentials.1m",
            )
        }
    )
}

/** The activity's banner, fed by its creation view model's state. */
@Composable
internal fun TemplateCreationContent(activity: HelloSignCreationFromTemplatesActivity) {
    BannerContent(activity.viewModelLazy.value.collectAsState(), activity)
}
