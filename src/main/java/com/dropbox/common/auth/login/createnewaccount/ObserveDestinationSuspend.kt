/*
 * Passes a non-null login state to the fragment's loginNavigator and then resets the view model; a
 * null state does nothing.
 */
package com.dropbox.common.auth.login.createnewaccount

import auth.login.navigation.LoginState

internal suspend fun CreateNewAccountFragment.observeDestinationSuspend(loginState: LoginState?) {
    if (loginState != null) {
        loginNavigator.handle(requireActivity(), loginState)
        viewModel.resetState()
    }
}
