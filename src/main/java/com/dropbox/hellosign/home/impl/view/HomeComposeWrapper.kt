/*
 * Collects the home view model's state and renders the home bottom sheet content inside the app
 * theme.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.banner.AppTheme
import app.banner.ColorPalettes.currentColors
import com.airbnb.mvrx.compose.collectAsState

@Composable
internal fun HomeComposeWrapper(
    fragment: HomeFragment,
    container: ViewGroup,
    composeView: ComposeView
) {
  // The content recomposes each time the view model emits a new state.
  val state = fragment.viewModel.collectAsState()
  AppTheme(currentColors()) {
    HomeComposeContent(
        fragment = fragment, container = container, composeView = composeView, state = state)
  }
}
