/*
 * When invoked, reads the current text of titleEditText and passes it to the view model's
 * setTitle.
 */
package com.dropbox.hellosign.signature.impl.view

import ui.binding2.ReviewSrFragmentBinding

internal class UpdateNameAction(
  private val subscriber: ReviewAndSendSignatureFragment,
  private val b: ReviewSrFragmentBinding,
) : () -> Unit {
  override fun invoke() {
    val name = b.titleEditText.text.toString()
    subscriber.viewModel.setTitle(name)
  }
}
