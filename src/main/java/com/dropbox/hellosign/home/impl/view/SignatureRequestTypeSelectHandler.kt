/*
 * Handler for a chosen request type: emits a NavigateToAllRequests event for that type through the
 * HomeFragment's view model.
 */
package com.dropbox.hellosign.home.impl.view

import app.requestdetails.RequestListEvent
import com.dropbox.hellosign.api.api.model.SignatureRequestType

internal class SignatureRequestTypeSelectHandler(
    private val fragment: HomeFragment
) : (SignatureRequestType) -> Unit {
    override fun invoke(type: SignatureRequestType) {
        fragment.viewModel.setEvent(RequestListEvent.NavigateToAllRequests(type))
    }
}
