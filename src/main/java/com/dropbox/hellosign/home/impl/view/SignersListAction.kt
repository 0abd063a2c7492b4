/*
 * Click handler that ignores the clicked view and builds the action sheet for one signature
 * request from the allActions of its action state.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import app.actions.SignatureRequestActionState
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class SignersListAction(
    private val fragment: RequestDetailsFragment,
    private val model: SignatureRequestModel,
    private val signerProvider: SignatureRequestActionState
) : (View) -> Unit {
    override fun invoke(view: View) {
        RequestDetailsFragment.buildActionSheet(model, fragment, signerProvider.allActions)
    }
}
