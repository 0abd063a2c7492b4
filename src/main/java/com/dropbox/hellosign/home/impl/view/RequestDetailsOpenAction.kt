package com.dropbox.hellosign.home.impl.view

import android.view.View

/**
 * Click handler that ignores the view and opens the fragment's document.
 */
internal class RequestDetailsOpenAction(
    private val fragment: RequestDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openDocument()
    }
}
