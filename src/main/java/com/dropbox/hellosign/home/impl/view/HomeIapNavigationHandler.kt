package com.dropbox.hellosign.home.impl.view

internal class HomeIapNavigationHandler(
    private val homeFragment: HomeFragment
) : () -> Unit {
    /**
     * The upgrade click is recorded before the purchase screen opens.
     */
    override fun invoke() {
        homeFragment.viewModel.onUpgradeClicked()
        homeFragment.iapNavigator.navigate(
            homeFragment,
            homeFragment.helloSignUser
        )
    }
}
