/*
 * Collects the home view model state as Compose state. Only when account usage info is present and
 * the account is not paid does it draw the upgrade content, inside a glyph styled with the current
 * colors.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.compose.runtime.Composable
import app.banner.ColorPalettes.currentColors
import app.banner.GlyphComponents.drawGlyph
import com.airbnb.mvrx.compose.collectAsState

internal class HomeScreenComposable(
    private val homeFragment: HomeFragment
) {
    @Composable
    operator fun invoke() {
        val state = homeFragment.viewModel.collectAsState()

        state.value.accountUsageInfo?.let { accountUsageInfo ->
            if (!accountUsageInfo.isPaidHs) {
                drawGlyph(colors = currentColors()) {
                    HomeContentComposable(state, homeFragment)()
                }
            }
        }
    }
}
