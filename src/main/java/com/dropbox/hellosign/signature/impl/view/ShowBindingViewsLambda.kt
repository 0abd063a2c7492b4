/*
 * Stateless single-instance callback that makes the add-more-docs and next buttons visible on an
 * add-docs binding.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.core.view.isVisible
import ui.bindings.AddDocsFragmentBinding

internal object ShowBindingViewsLambda : (AddDocsFragmentBinding) -> Unit {
    override fun invoke(binding: AddDocsFragmentBinding) {
        binding.addMoreDocsButton.isVisible = true
        binding.nextButton.isVisible = true
    }
}
