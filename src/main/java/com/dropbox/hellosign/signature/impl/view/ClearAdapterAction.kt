package com.dropbox.hellosign.signature.impl.view

import ui.bindings.AddDocsFragmentBinding

/**
 * An action that clears the adapter from the [AddDocsFragmentBinding].
 */
internal object ClearAdapterAction : (AddDocsFragmentBinding) -> Unit {
    override fun invoke(binding: AddDocsFragmentBinding) {
        // Detaches the adapter from the RecyclerView; the fragment applies this from
        // onDestroyView.
        binding.selectedDocs.adapter = null
    }
}
