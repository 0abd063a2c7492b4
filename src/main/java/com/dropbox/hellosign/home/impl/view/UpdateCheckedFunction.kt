/*
 * Checkbox callback that passes a signer and its new checked state, unchanged, to the
 * remind-signers view model.
 */
package com.dropbox.hellosign.home.impl.view

import app.model.SignerModel
import app.requestdetails.RemindSignersViewModel

internal class UpdateCheckedFunction(
    private val viewModel: RemindSignersViewModel
) : (SignerModel, Boolean) -> Unit {
    override fun invoke(signer: SignerModel, checked: Boolean) {
        viewModel.setSignerReminded(signer, checked)
    }
}
