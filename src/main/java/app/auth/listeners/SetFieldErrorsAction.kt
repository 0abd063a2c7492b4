/*
 * Reducer that writes all four field errors and the destination in one copy. A null argument
 * clears that error instead of keeping the earlier one; for example, if only emailError is
 * non-null, only the email error stays set.
 */
package app.auth.listeners

import auth.login.navigation.LoginState

internal class SetFieldErrorsAction(
    private val destination: LoginState?,
    private val firstNameError: Int?,
    private val lastNameError: Int?,
    private val passwordError: Int?,
    private val emailError: Int?
) : (CreateAccountViewState) -> CreateAccountViewState {
    override fun invoke(
        createAccountViewState: CreateAccountViewState
    ): CreateAccountViewState {
        return createAccountViewState.copy(
            firstNameError = firstNameError,
            lastNameError = lastNameError,
            passwordError = passwordError,
            emailError = emailError,
            destination = destination
        )
    }
}
