/*
 * Sets a new CcEmailAdapter on the CC list only when the state asks for a refresh. Edits from the
 * adapter are sent to the view model through CcUpdateDelegate.
 */
package com.dropbox.hellosign.templates.impl.view

import app.signature.ui2.CcEmailAdapter
import bindings.CcViewBinding
import app.viewmodels.CcViewState

internal class CcAdapterBinder(
    private val fragment: CCFragment,
    private val ccState: CcViewState
) : (CcViewBinding) -> Unit {
    override fun invoke(binding: CcViewBinding) {
        // When refreshList is false, the existing adapter and its rows are left untouched.
        if (ccState.refreshList) {
            binding.ccList.adapter = CcEmailAdapter(
                ccState.ccModels,
                ccState.ccEmailValidation,
                CcUpdateDelegate(fragment.viewModel)
            )
        }
    }
}
