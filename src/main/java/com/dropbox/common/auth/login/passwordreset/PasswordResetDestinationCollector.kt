/*
 * When a destination is present, hands it to the login navigator, then clears the password reset
 * error.
 */
package com.dropbox.common.auth.login.passwordreset

import auth.login.navigation.LoginState

private suspend fun PasswordResetFragment.collectPasswordResetDestination(destination: LoginState?) {
  if (destination != null) {
    loginNavigator.handle(requireActivity(), destination)
    passwordResetViewModel.clearError()
  }
}
