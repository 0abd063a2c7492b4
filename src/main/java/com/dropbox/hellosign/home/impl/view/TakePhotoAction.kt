package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Tracks the tap first, then passes the same option to onActionSelected.
 */
class TakePhotoAction(private val homeFragment: HomeFragment) : () -> Unit {

  override fun invoke() {
    val option = CreateOption.TAKE_A_PHOTO
    with(homeFragment) {
      viewModel.trackCreateOptionTapped(option)
      onActionSelected(option)
    }
  }
}
