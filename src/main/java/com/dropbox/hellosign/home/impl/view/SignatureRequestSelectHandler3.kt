/*
 * Handler for a selected signature request: emits a NavigateToDetailsView event for it through the
 * HomeFragment's view model.
 */
package com.dropbox.hellosign.home.impl.view

import app.requestdetails.RequestListEvent
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class SignatureRequestSelectHandler3(
    private val fragment: HomeFragment
) : (SignatureRequestModel) -> Unit {
    override fun invoke(request: SignatureRequestModel) {
        fragment.viewModel.setEvent(RequestListEvent.NavigateToDetailsView(request))
    }
}
