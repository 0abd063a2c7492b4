/*
 * Logs a debug line, then puts the home binding into its error state. Progress, empty and list
 * views are hidden, only the error view is shown, and the fragment applies its error state.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.HomeFragmentBinding
import app.logging.Logger2

/**
 * Shows the error view.
 */
internal class ShowErrorViewBinder(
    private val homeFragment: HomeFragment
) : (HomeFragmentBinding) -> Unit {
    override fun invoke(binding: HomeFragmentBinding) {
        Logger2.debug(homeFragment.TAG, "showErrorView", null)
        binding.progressBar.visibility = View.GONE
        binding.noSignaturesView.visibility = View.GONE
        binding.signaturesView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        homeFragment.showErrorState()
    }
}
