/*
 * Turns a click on "view all" for a request type into a NavigateToAllRequests event on the
 * fragment's view model.
 */
package com.dropbox.hellosign.home.impl.view

import com.dropbox.hellosign.api.api.model.SignatureRequestType
import app.requestdetails.RequestListEvent

internal class RequestTypeSelectHandler(private val fragment: HomeFragment) : (SignatureRequestType) -> Unit {
  override fun invoke(signatureRequestType: SignatureRequestType) {
    fragment.viewModel.setEvent(
        RequestListEvent.NavigateToAllRequests(
            signatureRequestType
        )
    )
  }
}
