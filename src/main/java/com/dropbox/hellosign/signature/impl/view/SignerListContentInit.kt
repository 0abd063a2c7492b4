/*
 * Renders the given signers as Compose content inside the binding's signersList view, and serves
 * as a block passed to requireBinding. The composition is disposed when the view tree's lifecycle
 * is destroyed, rather than on window detach.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.binding2.ReviewSrFragmentBinding
import app.model.SignerModel

internal class SignerListContentInit(val signers: List<SignerModel>) : (ReviewSrFragmentBinding) -> Unit {
    override fun invoke(binding: ReviewSrFragmentBinding) {
        val signersList = binding.signersList
        signersList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        signersList.setContent {
            ThemedContent(signers = signers)
        }
    }
}
