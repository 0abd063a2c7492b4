package com.dropbox.hellosign.home.impl.view

/**
 * Starts the in-app purchase flow from the settings screen.
 */
internal class HsSettingsIapNavigationHandler(
    private val settingsFragment: HsSettingsFragment
) : () -> Unit {
    /**
     * The upgrade selection is recorded before the purchase flow starts.
     */
    override fun invoke() {
        settingsFragment.viewModel.trackUpgradeAccountTap()
        settingsFragment.iapNavigator.launchFromFragment(settingsFragment, settingsFragment.helloSignUser, false, "hellosign.essentials.1m")
    }
}
