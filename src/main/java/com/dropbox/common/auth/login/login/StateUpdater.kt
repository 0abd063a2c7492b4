/*
 * Reducer for LoginViewState that marks loading and clears any pending destination, keeping other
 * fields.
 */
package com.dropbox.common.auth.login.login

import auth.login.LoginViewState

/**
 * Sets state flag to loading status
 */
internal object StateUpdater : (LoginViewState) -> LoginViewState{
    override fun invoke(state: LoginViewState): LoginViewState =
        state.copy(isLoading = true,
            destination = null
        )
}
