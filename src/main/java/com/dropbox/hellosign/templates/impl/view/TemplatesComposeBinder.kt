/*
 * Fills the binding's signersList compose view with a SignerList of the given signers with
 * captions shown, wrapped in drawGlyph using the current color palettes.
 */
package com.dropbox.hellosign.templates.impl.view

import app.alert.SignerList
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.banner.ColorPalettes.currentColors as colorPalettes
import app.banner.GlyphComponents.draw as drawGlyph
import ui.binding2.ReviewSrFragmentBinding
import app.model.SignerModel

internal class TemplatesComposeBinder(private val items: List<SignerModel>) : (ReviewSrFragmentBinding) -> Unit {

    override fun invoke(binding: ReviewSrFragmentBinding) {
        binding.signersList.apply {
            // This disposes the composition when the view tree's lifecycle is destroyed, so it
            // does not outlive the hosting view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Calling this again replaces the previous content with the new signer list.
            setContent {
                drawGlyph(palette = colorPalettes()) {
                    SignerList(signerModels = items, showCaption = true)
                }
            }
        }
    }
}
