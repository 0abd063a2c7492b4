/*
 * When invoked, reads the current text of messageEditText and passes it to the view model's
 * setMessage.
 */
package com.dropbox.hellosign.signature.impl.view

import ui.binding2.ReviewSrFragmentBinding

internal class UpdateEmailAction(
  private val subscriber: ReviewAndSendSignatureFragment,
  private val b: ReviewSrFragmentBinding,
) : () -> Unit {
  override fun invoke() {
    val name = b.messageEditText.text.toString()
    subscriber.viewModel.setMessage(name)
  }
}
