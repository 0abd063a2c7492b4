package auth.login

import auth.login.navigation.LoginState

/** Update the error messaging for the UI. */

internal class SetErrorMessageState(
    private val errorMessage: String,
) : (LoginViewState) -> LoginViewState {
    /**
     * Errors surface as a dialog destination, replacing any current destination.
     */
    override fun invoke(it: LoginViewState): LoginViewState =
        it.copy(destination = LoginState.TroubleSigningInDialog(errorMessage))
}
