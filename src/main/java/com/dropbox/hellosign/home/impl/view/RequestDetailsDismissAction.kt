package com.dropbox.hellosign.home.impl.view

import android.view.View

/**
 * Click handler that dismisses the details screen.
 */
internal class RequestDetailsDismissAction(private val fragment: RequestDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored, and false is always passed.
        fragment.viewModel.dismiss(false)
    }
}
