/*
 * Shows or hides the review screen's progress ComposeView. A visible view gets AlertContent and a
 * gone view gets ThemedContent, both with no signers. The composition is disposed when the view
 * detaches from the window or is released from a pool.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ui.binding2.ReviewSrFragmentBinding

internal class ComposeVisibilityUpdater(
  private val visible: Boolean,
): (ReviewSrFragmentBinding) -> Unit {
  override fun invoke(b: ReviewSrFragmentBinding) {
    val compose: ComposeView = b.progress
    compose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    if (visible) {
      compose.visibility = View.VISIBLE
      compose.setContent {
        AlertContent()
      }
    } else{
      compose.visibility = View.GONE
      compose.setContent {
        ThemedContent()
      }
    }
  }
}
