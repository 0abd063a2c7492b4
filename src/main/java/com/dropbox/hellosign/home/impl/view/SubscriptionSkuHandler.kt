/*
 * Callback that takes a product SKU. It tracks the confirm-upgrade tap, then launches in-app
 * purchase for that SKU from settings with true as the flag.
 */
package com.dropbox.hellosign.home.impl.view

internal class SubscriptionSkuHandler(
    private val settingsFragment: HsSettingsFragment
) : (String) -> Unit {
    override fun invoke(sku: String) {
        settingsFragment.viewModel.trackConfirmUpgradeTap()
        settingsFragment.iapNavigator.launchFromFragment(
            settingsFragment,
            settingsFragment.helloSignUser,
            true,
            sku
        )
    }
}
