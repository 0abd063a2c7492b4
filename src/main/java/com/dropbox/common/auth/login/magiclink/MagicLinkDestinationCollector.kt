/*
 * When a destination is present, hands it to the login navigator, then resets the magic-link view
 * model's state.
 */
package com.dropbox.common.auth.login.magiclink

import auth.login.navigation.LoginState

private suspend fun MagicLinkRequestEmailFragment.collectMagicLinkDestination(destination: LoginState?) {
  if (destination != null) {
    loginNavigator.handle(requireActivity(), destination)
    magicLinkRequestEmailViewModel.resetState()
  }
}
