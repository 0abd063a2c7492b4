/*
 * Reducer that sets a navigation destination, which may be null, and always hides the progress
 * dialog because showProgress is fixed at false.
 */
package app.auth.listeners

import auth.login.navigation.LoginState

internal class SetDestinationAction(
    private val destination: LoginState?
) :(CreateAccountViewState) -> CreateAccountViewState {
    private val showProgress = false
    override fun invoke(
        createAccountViewState: CreateAccountViewState
    ): CreateAccountViewState {
        return createAccountViewState.copy(
            isProgressDialogVisible = showProgress,
                destination = destination
            )
    }
}
