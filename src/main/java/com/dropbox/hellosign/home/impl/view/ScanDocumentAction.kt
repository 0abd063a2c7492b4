/*
 * Records the scan-document create option as tapped, then passes that same option to the home
 * fragment's action handler.
 */
package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

internal class ScanDocumentAction(private val fragment: HomeFragment) : () -> Unit {
  override fun invoke() {
    val option = CreateOption.SCAN_DOCUMENT
    fragment.viewModel.trackCreateOptionTapped(option)
    fragment.onActionSelected(option)
  }
}
