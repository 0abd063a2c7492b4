/*
 * Callback bound to one signature request that asks the home fragment to open that request for
 * signing.
 */
package com.dropbox.hellosign.home.impl.view

import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class HomeSignatureRequestHandler(
    private val homeFragment: HomeFragment,
    private val signatureRequest: SignatureRequestModel
) : () -> Unit {
    override fun invoke() {
        homeFragment.launchSignDocument(signatureRequest)
    }
}
