package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Tracks the tap first, then passes the same option to onActionSelected.
 */
class UploadFilesAction(private val homeFragment: HomeFragment) : () -> Unit {

  override fun invoke() {
    val option = CreateOption.UPLOAD_FILES
    with(homeFragment) {
      viewModel.trackCreateOptionTapped(option)
      onActionSelected(option)
    }
  }
}
