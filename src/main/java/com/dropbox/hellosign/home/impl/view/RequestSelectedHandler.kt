/*
 * Function object that turns a tapped request into a NavigateToDetailsView event on the home
 * fragment's view model.
 */
package com.dropbox.hellosign.home.impl.view

import app.requestdetails.RequestListEvent
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

class RequestSelectedHandler(private val fragment: HomeFragment) :
    (SignatureRequestModel) -> Unit {
    override fun invoke(model: SignatureRequestModel) {
        fragment.viewModel.setEvent(RequestListEvent.NavigateToDetailsView(model))
    }
}
