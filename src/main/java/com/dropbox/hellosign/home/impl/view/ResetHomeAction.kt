/*
 * Records a new-signature-request tap, then opens the share education sheet.
 */
package com.dropbox.hellosign.home.impl.view

internal class ResetHomeAction(private val fragment: HomeFragment) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.trackNewSignatureRequestTapped()
    fragment.showShareEducationSheet()
  }
}
