package com.dropbox.hellosign.templates.impl.view

import app.galvevo.GalveVoModel

internal class CcSignerClickHandler(
    private val fragment: AddSignersFragment
) : (GalveVoModel, Boolean) -> Unit {
    override fun invoke(signer: GalveVoModel, shouldRemove: Boolean) {
        // fragment.viewModel is read at click time, not captured when the handler is built.
        fragment.viewModel.onSignerClicked(signer)
    }
}
