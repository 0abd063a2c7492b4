/*
 * When invoked as a suspend function, points the view model at a password reset for the given
 * email. isLoading is kept, and the scope argument goes unused.
 */
package enterpassword

import kotlinx.coroutines.CoroutineScope
import auth.login.navigation.LoginState

internal class ForgotPasswordCoroutine(
    private val viewModel: EnterPasswordViewModel,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(destination = LoginState.PasswordReset(email)) }
    }
}
