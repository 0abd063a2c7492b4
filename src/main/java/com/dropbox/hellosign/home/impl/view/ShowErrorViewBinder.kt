package com.dropbox.hellosign.home.impl.view

import android.view.View
import databinding.FragmentHomeBinding
import app.logging.Logger2

/**
 * Shows the error view.
 */
internal class ShowErrorViewBinder(
    private val homeFragment: HomeFragment
) : (FragmentHomeBinding) -> Unit {
    /**
     * Leaves exactly one of the four views visible, the error view.
     */
    override fun invoke(binding: FragmentHomeBinding) {
        Logger2.debug(homeFragment.TAG, "showErrorView", null)
        binding.progressBar.visibility = View.GONE
        binding.noSignaturesView.visibility = View.GONE
        binding.signaturesView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        // The fragment's error state is applied after the views are switched.
        homeFragment.showErrorState()
    }
}
