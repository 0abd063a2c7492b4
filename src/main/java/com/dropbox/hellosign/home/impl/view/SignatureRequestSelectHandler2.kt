/*
 * Callback bound to one signature request. It posts a navigate-to-email-reminders event for that
 * request to the home view model instead of navigating directly.
 */
package com.dropbox.hellosign.home.impl.view

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import app.requestdetails.RequestListEvent

internal class SignatureRequestSelectHandler2(
    private val homeFragment: HomeFragment,
    private val signatureRequest: SignatureRequestModel
) : () -> Unit {
    override fun invoke() {
        homeFragment.viewModel.setEvent(RequestListEvent.NavigateToEmailReminders(signatureRequest))
    }
}
