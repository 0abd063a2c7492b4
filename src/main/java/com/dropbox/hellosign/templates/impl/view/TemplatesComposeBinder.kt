package com.dropbox.hellosign.templates.impl.view

import alert.SignerList
import androidx.compose.ui.platform.ViewCompositionStrategy
import banner.colorPalettes
import banner.drawGlyph
import ui.binding2.ReviewSrFragmentBinding
import app.model.SignerModel

internal class TemplatesComposeBinder(private val items: List<SignerModel>) : (ReviewSrFragmentBinding) -> Unit {

    override fun invoke(binding: ReviewSrFragmentBinding) {
        binding.signersList.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Content is set again on each call, replacing any earlier composition with this
            // signer list. Icons are always shown.
            setContent {
                drawGlyph(palette = colorPalettes()) {
                    SignerList(items = items, showIcons = true)
                }
            }
        }
    }
}
