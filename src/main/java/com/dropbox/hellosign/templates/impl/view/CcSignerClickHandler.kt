/*
 * Passes a clicked signer from the list adapter to the AddSignersFragment view model's
 * onSignerClicked.
 */
package com.dropbox.hellosign.templates.impl.view

import app.galvevo.EditableSignerModel

internal class CcSignerClickHandler(
    private val fragment: AddSignersFragment
) : (EditableSignerModel, Boolean) -> Unit {
    override fun invoke(signer: EditableSignerModel, shouldRemove: Boolean) {
        fragment.viewModel.onSignerClicked(signer)
    }
}
