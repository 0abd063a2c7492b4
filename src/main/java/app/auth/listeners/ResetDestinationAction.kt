/*
 * Stateless reducer that clears pending navigation by setting destination to LoginState.Idle and
 * leaves every other field unchanged.
 */
package app.auth.listeners

import auth.login.navigation.LoginState

internal object ResetDestinationAction : (CreateAccountViewState) -> CreateAccountViewState {
    override fun invoke(
        createAccountViewState: CreateAccountViewState
    ): CreateAccountViewState {
        return createAccountViewState.copy(destination = LoginState.Idle)
    }
}
