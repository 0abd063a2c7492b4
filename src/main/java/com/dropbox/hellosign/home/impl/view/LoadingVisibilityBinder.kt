/*
 * Shows either the progress indicator or the main content of the reminder signers screen, never
 * both; loading true shows only the indicator.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.ReminderSignersFragmentBinding

internal class LoadingVisibilityBinder(
    private val loading: Boolean
) : (ReminderSignersFragmentBinding) -> Unit {
    override fun invoke(binding: ReminderSignersFragmentBinding) {
        binding.mainContent.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.progressIndicator.visibility = if (!loading) View.GONE else View.VISIBLE
    }
}
