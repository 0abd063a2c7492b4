/*
 * Turns on the fabCompose view of a HomeFragment binding and fills it with a Compose floating
 * action button whose tooltip follows the fragment's view model state. The Compose content reads
 * that state itself, so later state changes recompose it without calling invoke again.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.signature3.FabWithTooltip
import com.airbnb.mvrx.compose.collectAsState
import ui.binding.HomeFragmentBinding

internal class ComposeHostBinder(
    private val fragment: HomeFragment
) : (HomeFragmentBinding) -> Unit {
    override fun invoke(binding: HomeFragmentBinding) {
        binding.fabCompose.apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            visibility = View.VISIBLE
            setContent {
                // Delegated through by, so reading state subscribes this composition to view model
                // updates.
                val state by fragment.viewModel.collectAsState()
                GlyphComponents.drawGlyph(
                    null,
                    ColorPalettes.currentColors(),
                    {
                        FabWithTooltip(
                            showTooltip = state.isShowFabTooltip,
                            onFabClick = AddComposeViewAction(fragment),
                            onTooltipDismiss = {
                                fragment.viewModel.dismissOnboarding()
                            }
                        )
                    }
                )
            }
        }
    }
}
