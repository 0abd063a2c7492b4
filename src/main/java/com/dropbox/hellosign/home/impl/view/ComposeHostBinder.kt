package com.dropbox.hellosign.home.impl.view

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.signature3.showFabWithTooltip
import app.viewmodel.compose.ComposeActivityUtils
import ui.binding.HomeFragmentBinding

/**
 * Hosts the floating action button and its tooltip in Compose.
 */
internal class ComposeHostBinder(
    private val fragment: HomeFragment
) : (HomeFragmentBinding) -> Unit {
    override fun invoke(binding: HomeFragmentBinding) {
        binding.fabCompose.apply {
            // Disposes the composition when the view leaves the window or is released from a pool,
            // so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            visibility = View.VISIBLE
            setContent {
                // Collected as state, so changes to the tooltip flag recompose the button.
                val state by ComposeActivityUtils.collectAsState(fragment.viewModel)
                GlyphComponents.drawGlyph(
                    null,
                    ColorPalettes.currentColors(),
                    {
                        showFabWithTooltip(
                            null,
                            state.isShowFabTooltip,
                            AddComposeViewAction(fragment),
                            {
                                // The second callback reloads the home screen.
                                fragment.viewModel.dismissOnboarding()
                            }
                        )
                    }
                )
            }
        }
    }
}
