/*
 * Composable that renders the upgrade banner from the home view state. It pads the banner with the
 * global dimensions and sends upgrade taps to the home in-app purchase handler.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.R
import app.alert.UpgradeBanner
import app.requestdetails.HomeViewState

internal class HomeContentComposable(
    private val state: State<HomeViewState>,
    private val homeFragment: HomeFragment
) {
    @Composable
    operator fun invoke() {
        // When no account usage info has loaded, the banner shows zero requests left.
        UpgradeBanner(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.global_padding),
                vertical = dimensionResource(R.dimen.global_padding_half)
            ),
            requestsLeft = state.value.accountUsageInfo?.remainingDocuments ?: 0,
            onUpgradeClick = HomeIapNavigationHandler(homeFragment)
        )
    }
}
