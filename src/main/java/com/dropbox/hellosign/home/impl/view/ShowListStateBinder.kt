/*
 * Puts the home screen into its loading look: only the progress bar shows, both the empty view and
 * the list view are hidden, and the title resets.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.HomeFragmentBinding

internal class ShowListStateBinder(
    private val fragment: HomeFragment
) : (HomeFragmentBinding) -> Unit {
    override fun invoke(binding: HomeFragmentBinding) {
        binding.progressBar.visibility = View.VISIBLE
        binding.noSignaturesView.visibility = View.GONE
        binding.signaturesView.visibility = View.GONE
        fragment.resetTitle()
    }
}
