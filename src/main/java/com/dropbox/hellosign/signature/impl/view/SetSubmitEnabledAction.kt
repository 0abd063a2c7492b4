/*
 * Enables the next button only when the selected document list has at least one entry, and
 * disables it when the list is empty.
 */
package com.dropbox.hellosign.signature.impl.view

import app.signing.model.SelectedDocInfo
import ui.bindings.AddDocsFragmentBinding

internal class SetSubmitEnabledAction(
  private val documents: List<SelectedDocInfo>,
) : (AddDocsFragmentBinding) -> Unit {

  override fun invoke(binding: AddDocsFragmentBinding) = with(binding) {
    nextButton.isEnabled = documents.isNotEmpty()
  }
}
