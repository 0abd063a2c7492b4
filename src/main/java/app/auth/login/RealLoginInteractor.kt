package app.auth.login

import app.auth3.DropboxState
import app.auth3.LoginError
import app.auth3.LoginState
import app.auth3.LoginType
import app.base.Base
import app.resources6.Callback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles user input and updates [stateFlow] accordingly.
 */
internal class RealLoginInteractor(private val stateFlow: MutableStateFlow<LoginState>) {
    /** Handles the state change due to a [Base.AppAccountPickerListener] callback. */
    private fun selectAppAccount(listener: Base.AppAccountPickerListener) {
        // update may rerun its lambda when another writer changes the state concurrently, so the
        // logging inside can repeat.
        scope.launch {
            stateFlow.update { state ->
                with(state) {
                    // A picker result is accepted only in the Skipped state; any other state,
                    // including null, records an authorization failure. Every branch clears
                    // isLoading.
                    when (dropboxState) {
                        DropboxState.Skipped -> {
                            when (listener) {
                                is Base.AppAccountPickerListener.Cancelled -> {
                                    copy(error = LoginError.USER_CANCELLED)
                                        .also { logWithState(it, "No accounts added") }
                                }
                                is Base.AppAccountPickerListener.Success ->
                                    loginWithAccount(state, listener.userId)
                            }
                        }
                        else -> copy(error = LoginError.DROPBOX_AUTHORIZATION_FAILURE)
                            .also {
                                logWithState(
                                    it,
                                    "Login attempted but AuthState was ${dropboxState?.javaClass?.simpleName}"
                                )
                            }
                    }
                }.copy(isLoading = false)
            }
        }
    }

    /**
     * Handles the state change due to a [Callback]. This can lead to
     * user cancellation.
     */
    private fun selectAppAccount(
        callback: Callback
    ) {
        scope.launch {
            stateFlow.update { state ->
                with(state) {
                    // Unlike the listener overload, this one accepts a result only while the state
                    // is Idle.
                    when (dropboxState) {
                        DropboxState.Idle ->
                            when (callback) {
                                is Callback.Cancel -> {
                                    copy(error = LoginError.USER_CANCELLED)
                                        .also { logWithState(it, "No accounts added") }
                                }
                                is Callback.Success -> loginWithAccount(state, callback.userId)
                            }
                        else -> copy(error = LoginError.DROPBOX_AUTHORIZATION_FAILURE)
                            .also {
                                logWithState(
                                    it,
                                    "Account selection attempted but AuthState was " +
                                        "${dropboxState?.javaClass?.simpleName}"
                                )
                            }
                    }
                }.copy(isLoading = false)
            }
        }
    }

    /**
     * Handles the change to the state when a login type is selected.
     */
    private fun selectLoginType(
        loginType: LoginType?
    ) {
        scope.launch {
            stateFlow.update { state ->
                val newState = if (loginType in listOf(
                        null,
                        LoginType.ADD_ACCOUNT
                    )
                ) {
                    // A null type or ADD_ACCOUNT discards the whole previous state, including any
                    // error and user.
                    LoginState()
                } else {
                    // Every other type keeps the current state, prepared for login.
                    prepareStateForLogin(state)
                }
                if (loginType != null) {
                    // This runs inside the update lambda, so a retried update calls it again.
                    setLoginType(loginType)
                }
                // The login type is stored even when null.
                newState.copy(loginType = loginType, isLoading = false)
            }
        }
    }
}
