/*
 * Banner tap callback. It first records the tap on the home view model, then launches in-app
 * purchase for "hellosign.essentials.1m" with false as the flag.
 */
package com.dropbox.hellosign.home.impl.view

internal class HomeIapNavigationHandler(
    private val homeFragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        homeFragment.viewModel.trackRequestsLeftBannerTapped()
        homeFragment.iapNavigator.launchFromFragment(
            homeFragment,
            homeFragment.helloSignUser,
            false,
            "hellosign.essentials.1m"
        )
    }
}
