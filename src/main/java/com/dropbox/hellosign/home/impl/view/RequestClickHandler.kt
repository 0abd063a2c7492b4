package com.dropbox.hellosign.home.impl.view

import app.signature3.QuickAction
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

/**
 * Gives each request the quick action that the fragment's createRequestItem makes for it.
 */
internal class RequestClickHandler(private val fragment: HomeFragment) : (SignatureRequestModel) -> QuickAction? {
  override fun invoke(signatureRequest: SignatureRequestModel): QuickAction? =
    fragment.createRequestItem(signatureRequest)
}
