/*
 * Logs a debug line, then puts the home binding into its empty state. Progress, list and error
 * views are hidden, only the no-signatures view is shown, and the title is reset.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.HomeFragmentBinding
import app.logging.Logger2

/**
 * Shows the empty view.
 */
internal class ShowEmptyViewBinder(
    private val homeFragment: HomeFragment
) : (HomeFragmentBinding) -> Unit {
    override fun invoke(binding: HomeFragmentBinding) {
        Logger2.debug(homeFragment.TAG, "showEmptyView", null)
        binding.progressBar.visibility = View.GONE
        binding.noSignaturesView.visibility = View.VISIBLE
        binding.signaturesView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        homeFragment.resetTitle()
    }
}
