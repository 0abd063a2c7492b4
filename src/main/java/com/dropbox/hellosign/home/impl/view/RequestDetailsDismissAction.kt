package com.dropbox.hellosign.home.impl.view

import android.view.View

/**
 * Primary "Email reminder" button: opens the reminder flow, logged as the primary action.
 */
internal class RequestDetailsDismissAction(private val fragment: RequestDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is ignored; false marks the primary button, not the detail menu.
        fragment.viewModel.sendReminder(false)
    }
}
