package auth.login

import auth.login.navigation.LoginState

/** Marks the login as finished; every other field is kept. */
internal object SetSuccessFlagOnly : (LoginViewState) -> LoginViewState {
    override fun invoke(it: LoginViewState): LoginViewState = it.copy(destination = LoginState.Finished)
}
