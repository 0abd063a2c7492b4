/*
 * Callback that asks the settings view model to reload subscription information.
 */
package com.dropbox.hellosign.home.impl.view

internal class HsSettingsRefreshHandler(
    private val settingsFragment: HsSettingsFragment
) : () -> Unit {
    override fun invoke() {
        settingsFragment.viewModel.refreshSubscriptionInfo()
    }
}
