/*
 * Declares a member-injection entry point for an HsSettingsFragment instance.
 */
package listeners

import com.dropbox.hellosign.home.impl.view.HsSettingsFragment

interface HsSettingsFragmentInjector {
    fun inject(settingsFragment: HsSettingsFragment)
}
