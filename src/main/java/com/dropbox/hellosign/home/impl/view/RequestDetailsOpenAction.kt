package com.dropbox.hellosign.home.impl.view

import android.view.View

/**
 * Primary "Delete" button of a declined request: ignores the view and asks for confirmation.
 */
internal class RequestDetailsOpenAction(
    private val fragment: RequestDetailsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showDeleteDeclinedDialog()
    }
}
