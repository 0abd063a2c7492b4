package app.auth.login

import app.auth3.HelloSignState
import app.auth3.LoginState
import app.model.UserState

internal class LoginStateMapper {
    /** Maps the state flow to a new [LoginState] object that incorporates any client changes. */
    operator fun invoke(authState: LoginState, clientState: UserState.LoggedInUser?): LoginState {
        // A present user forces HelloSign back to Idle.
        val helloSignState = if (clientState != null) HelloSignState.Idle else authState.helloSignState
        // The && binds first: loading when HelloSign was Idle with no user, or already loading.
        val isLoading = authState.helloSignState == HelloSignState.Idle && clientState == null ||
                authState.isLoading
        return authState.copy(
            user = clientState,
            isLoading = isLoading,
            helloSignState = helloSignState
        )
    }
}
