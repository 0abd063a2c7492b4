package com.dropbox.hellosign.templates.impl.view

import app.galvevo.GalveVoModel

internal class AddSignersSignerClickHandler(
    private val fragment: AddSignersFragment
) : (GalveVoModel, Boolean) -> Unit {
    override fun invoke(signer: GalveVoModel, shouldRemove: Boolean) {
        // fragment.viewModel is looked up on every click rather than held by the handler.
        fragment.viewModel.onSignerClicked(signer)
    }
}
