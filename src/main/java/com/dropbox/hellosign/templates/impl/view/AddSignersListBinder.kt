/*
 * Installs a new SignerAdapter over the given signers and routes each signer click to the
 * fragment's view model through AddSignersSignerClickHandler.
 */
package com.dropbox.hellosign.templates.impl.view

import bindings.SignersViewBinding
import app.galvevo.EditableSignerModel
import app.signing.ui.SignerAdapter

internal class AddSignersListBinder(
    private val signers: List<EditableSignerModel>,
    private val fragment: AddSignersFragment
) : (SignersViewBinding) -> Unit {
    override fun invoke(binding: SignersViewBinding) {
        val clickListener = AddSignersSignerClickHandler(fragment)
        // The adapter is replaced on every call, so the whole list is rebuilt rather than updated
        // in place.
        binding.signersList.adapter = SignerAdapter(signers, clickListener)
    }
}
