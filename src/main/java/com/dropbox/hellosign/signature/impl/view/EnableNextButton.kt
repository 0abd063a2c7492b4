/*
 * Enables the review screen's send button only when params.title is non-empty. A title of one
 * space still enables it.
 */
package com.dropbox.hellosign.signature.impl.view

import app.signing.model.SignatureCreationParams
import ui.binding2.ReviewSrFragmentBinding

internal class EnableNextButton(private val params: SignatureCreationParams) : (ReviewSrFragmentBinding) -> Unit {
  override fun invoke(b: ReviewSrFragmentBinding) {
    val enable = !params.title.isEmpty()
    b.sendButton.isEnabled = enable
  }
}
