/*
 * Function object that turns a chosen request type into a NavigateToAllRequests event on the home
 * fragment's view model.
 */
package com.dropbox.hellosign.home.impl.view

import app.requestdetails.RequestListEvent
import com.dropbox.hellosign.api.api.model.SignatureRequestType

class HomeTypeSelectHandler(private val fragment: HomeFragment) :
    (SignatureRequestType) -> Unit {
    override fun invoke(type: SignatureRequestType) {
        fragment.viewModel.setEvent(RequestListEvent.NavigateToAllRequests(type))
    }
}
