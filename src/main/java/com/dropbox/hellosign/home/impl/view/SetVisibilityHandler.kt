/*
 * Sets the home activity's close button visibility from a fixed flag. Because visible is the
 * constant false, every call sets the button to GONE.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import ui.binding.HomeActivityBinding

internal class SetVisibilityHandler : (HomeActivityBinding) -> Unit {
    // Whether the close button is shown
    private val visible = false

    override fun invoke(binding: HomeActivityBinding) {
        binding.closeButton.apply {
            if (visible) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
