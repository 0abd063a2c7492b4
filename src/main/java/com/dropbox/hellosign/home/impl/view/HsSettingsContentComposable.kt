/*
 * Composable entry point that leaves all settings content rendering to the settings fragment.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable

internal class HsSettingsContentComposable(
    private val settingsFragment: HsSettingsFragment
) {
    @Composable
    operator fun invoke() {
       settingsFragment.renderContent()
    }
}
