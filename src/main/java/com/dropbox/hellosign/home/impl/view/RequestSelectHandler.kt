/*
 * Turns a click on a request row into a NavigateToDetailsView event on the fragment's view model,
 * which handles the navigation.
 */
package com.dropbox.hellosign.home.impl.view

import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import app.requestdetails.RequestListEvent

internal class RequestSelectHandler(private val fragment: HomeFragment) : (SignatureRequestModel) -> Unit {
  override fun invoke(signatureRequest: SignatureRequestModel) {
    fragment.viewModel.setEvent(
        RequestListEvent.NavigateToDetailsView(
            signatureRequest
        )
    )
  }
}
