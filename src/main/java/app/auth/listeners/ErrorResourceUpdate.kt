/*
 * State reducer that turns a failed Google sign-up result into a dialog destination carrying its
 * message.
 */
package app.auth.listeners

import app.di.factories.GoogleSignUpResult
import auth.login.navigation.LoginState

internal class ErrorResourceUpdate(
    private val errorResSource: GoogleSignUpResult
) : (CreateAccountViewState) -> CreateAccountViewState {
    override fun invoke(
        createAccountViewState: CreateAccountViewState
    ): CreateAccountViewState {
        // The result must be GoogleSignUpResult.Error with a non-null message; otherwise the cast
        // or !! throws when the reducer runs, not at construction.
        return createAccountViewState.copy(
            destination = LoginState.ShowDialog(
                message = (errorResSource as GoogleSignUpResult.Error).message!!)
        )
    }
}
