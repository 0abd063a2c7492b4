/*
 * Launches the fragment's iapNavigator from the fragment with its helloSignUser, false and a fixed
 * string. The fragment fields are read at call time.
 */
package com.dropbox.hellosign.templates.impl.view

internal class UpgradePlanFlowDelegate(
    private val fragment: HsEmptyTemplateFragment
) : () -> Unit {
    override fun invoke() = fragment.iapNavigator.launchFromFragment(fragment, fragment.helloSignUser, false, "hellosign.essentials.1m")
}
