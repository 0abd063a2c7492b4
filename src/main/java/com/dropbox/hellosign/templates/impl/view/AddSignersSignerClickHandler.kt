/*
 * Receives a signer click from the list adapter and passes the clicked signer to the fragment's
 * view model, read at click time.
 */
package com.dropbox.hellosign.templates.impl.view

import app.galvevo.EditableSignerModel

internal class AddSignersSignerClickHandler(
    private val fragment: AddSignersFragment
) : (EditableSignerModel, Boolean) -> Unit {
    override fun invoke(signer: EditableSignerModel, shouldRemove: Boolean) {
        fragment.viewModel.onSignerClicked(signer)
    }
}
