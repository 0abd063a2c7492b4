/*
 * Switches the request details screen between its spinner and its review views container; loading
 * true shows only the spinner, and false shows only the container.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.RequestDetailsFragmentBinding

internal class SpinnerVisibilityBinder(
    private val loading: Boolean
) : (RequestDetailsFragmentBinding) -> Unit {
    override fun invoke(binding: RequestDetailsFragmentBinding) {
        binding.spinner.visibility = if (loading) View.VISIBLE else View.GONE
        binding.reviewViewsContainer.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
