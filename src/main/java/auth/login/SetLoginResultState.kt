package auth.login

import auth.login.navigation.LoginState

/** Update the result of the login for the UI. */

internal class SetLoginResultState(
    private val result: LoginState,
) : (LoginViewState) -> LoginViewState {
    /**
     * Every login result also clears the SSO username flag, whatever the destination.
     */
    override fun invoke(loginViewState: LoginViewState): LoginViewState =
        loginViewState.copy(
            isSsoUsername = false, destination = result
        )
}
