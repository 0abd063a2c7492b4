package com.dropbox.hellosign.home.impl.view

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

/**
 * Forwards each clicked request straight to the fragment's createRequestItem.
 */
internal class RequestClickHandler(private val fragment: HomeFragment) : (SignatureRequestModel) -> Unit {
  override fun invoke(signatureRequest: SignatureRequestModel) {
    fragment.createRequestItem(signatureRequest)
  }
}
