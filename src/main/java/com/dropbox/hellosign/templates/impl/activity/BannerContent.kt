package com.dropbox.hellosign.templates.impl.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.alert.UpgradeBanner
import app.viewmodels.TemplateCreationViewState

/**
 * Shows the remaining document count, or 0 while usage info is still null. A tap opens the upgrade
 * flow for the current user.
 */
@Composable
internal fun BannerContent(
    state: State<TemplateCreationViewState>,
    activity: HelloSignCreationFromTemplatesActivity
) {
    val accountState = state.value.accountUsageInfo
    val signaturesLeft = accountState?.remainingDocuments ?: 0
    UpgradeBanner(
        remainingDocuments = signaturesLeft,
        onClick = {
            activity.iapNavigator.navigateToUpgrade(
                activity,
                activity.helloSignUser
            )
        }
    )
}
