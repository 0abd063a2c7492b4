package com.dropbox.hellosign.home.impl.view

import create.option.CreateOption

/**
 * Tracks the tap first, then passes the same option to onActionSelected.
 */
class TemplatesAction(private val homeFragment: HomeFragment) : () -> Unit {

  override fun invoke() {
    val option = CreateOption.TEMPLATES
    with(homeFragment) {
      viewModel.trackCreateOptionTapped(option)
      onActionSelected(option)
    }
  }
}
