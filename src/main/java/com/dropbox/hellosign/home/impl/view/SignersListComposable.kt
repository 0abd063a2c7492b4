/*
 * Composes the signer list for one signature request. It passes the signers unchanged, along with
 * text that the fragment's displayTextCreator formats from the request model.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SignerModel
import app.melravik.SignerList
import com.dropbox.hellosign.api.api.model.SignatureRequestModel

internal class SignersListComposable(
    private val items: List<SignerModel>,
    private val fragment: RequestDetailsFragment,
    private val model: SignatureRequestModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignerList(
            Modifier,
            items,
            fragment.displayTextCreator.formatDetails(model)
        )
    }
}
