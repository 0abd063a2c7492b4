/*
 * Builds a SignerAdapter for the given signers whose clicks go through CcSignerClickHandler to the
 * fragment's view model.
 */
package com.dropbox.hellosign.templates.impl.view

import bindings.SignersViewBinding
import app.galvevo.EditableSignerModel
import app.signing.ui.SignerAdapter

internal class CcSignersListBinder(
    private val signers: List<EditableSignerModel>,
    private val fragment: AddSignersFragment
) : (SignersViewBinding) -> Unit {
    override fun invoke(binding: SignersViewBinding) {
        val clickListener = CcSignerClickHandler(fragment)
        // Each call replaces the adapter and rebuilds every row.
        binding.signersList.adapter = SignerAdapter(signers, clickListener)
    }
}
