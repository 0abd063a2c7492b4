package com.dropbox.hellosign.home.impl.view

/**
 * Hands the current activity to the auth navigator.
 */
internal class AuthNavigationHandler(
    private val settingsFragment: HsSettingsFragment
) : () -> Unit {
    /**
     * Throws IllegalStateException if the fragment is detached from its activity.
     */
    override fun invoke() {
        settingsFragment.authNavigator.launch(settingsFragment.requireActivity())
    }
}
