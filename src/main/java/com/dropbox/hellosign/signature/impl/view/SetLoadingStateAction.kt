/*
 * Toggles the main content and the progress bar so that exactly one shows. When loading is true,
 * the content is GONE and the bar is visible.
 */
package com.dropbox.hellosign.signature.impl.view

import android.view.View
import ui.bindings.AddDocsFragmentBinding

internal class SetLoadingStateAction(
  private val loading: Boolean,
) : (AddDocsFragmentBinding) -> Unit {

  override fun invoke(binding: AddDocsFragmentBinding) = with(binding) {
    mainContent.visibility = if (loading) View.GONE else View.VISIBLE
    progressBar.visibility = if (loading) View.VISIBLE else View.GONE
  }
}
