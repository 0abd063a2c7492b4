/*
 * A callable that detaches a ComposeView from its container; the home bottom sheet receives it as
 * its state-change callback.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

internal class RemoveComposeViewAction(
    private val container: ViewGroup,
    private val composeView: ComposeView
) : () -> Unit {
  override fun invoke() {
    container.removeView(composeView)
  }
}
