package app.auth.login

import app.auth3.DropboxState
import app.auth3.HelloSignState
import app.auth3.LoginController
import app.auth3.LoginError
import app.auth3.LoginResult
import app.auth3.LoginState
import app.auth3.LoginType
import app.auth4.AuthErrorType
import app.auth4.AuthResult
import app.auth4.AuthService
import app.auth4.LoginMethod
import app.base.Base
import app.logging.Logger2
import app.resources6.Callback
import com.dropbox.hellosign.api.api.model.DropboxAuthToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Handles user input and updates [stateFlow] accordingly.
 */
class RealLoginInteractor(
    private val stateFlow: MutableStateFlow<LoginState>,
    private val authService: AuthService,
    /** The Dropbox token of an account stored on the device, by its user id. */
    private val dropboxTokenForUser: suspend (userId: String) -> DropboxAuthToken?,
    private val scope: CoroutineScope,
) : LoginController {
    private val mapState = LoginStateMapper()

    /**
     * The load of the user stored on the device that [withState] starts, null while it runs. It is
     * kept beside the state, which a new login type resets: [state] stays loading until it is
     * done, and then carries its user.
     */
    private val storedUser = MutableStateFlow<AuthResult?>(AuthResult.Empty)

    override val state: Flow<LoginState>
        get() = combine(stateFlow, storedUser) { state, stored ->
            val user = (stored as? AuthResult.Success)?.helloSignUser ?: state.user
            mapState(if (stored == null) state.copy(isLoading = true) else state, user)
        }

    override fun setListener(listener: Base.AppAccountPickerListener) = selectAppAccount(listener)

    override fun setCallback(callback: Callback) = selectAppAccount(callback)

    override fun setLoginType(loginType: LoginType?) = selectLoginType(loginType)

    /** Records the chosen type; the state itself is updated by [selectLoginType]. */
    @JvmName("logLoginType")
    private fun setLoginType(loginType: LoginType) {
        Logger2.d(RealLoginInteractor::class.java.simpleName, "Login type selected: $loginType")
    }

    /**
     * Continues from [state]. A state that is still loading with nobody signed in looks for the
     * user stored on the device first.
     */
    override fun withState(state: LoginState): LoginController {
        stateFlow.value = state
        if (state.isLoading && state.user == null) {
            storedUser.value = null
            scope.launch {
                storedUser.value = authService.loadAccount()
                stateFlow.update { it.copy(isLoading = false) }
            }
        }
        return this
    }

    override fun onLoginResult(result: LoginResult?) {
        when (result) {
            is LoginResult.Success -> {
                stateFlow.update { it.copy(isLoading = true, error = null) }
                scope.launch {
                    val method = if (stateFlow.value.loginType == LoginType.SIGN_UP) LoginMethod.SIGN_UP else LoginMethod.EMAIL_PASSWORD
                    applyAuthResult(authService.signInWithProvider(result.token, method))
                }
            }
            is LoginResult.Error -> applyAuthResult(result.error)
            else -> Unit
        }
    }

    /**
     * On the agreement screen (a Dropbox account without a HelloSign account) this creates the
     * HelloSign account from the Dropbox token; otherwise it signs out.
     */
    override fun logout() {
        val pending = stateFlow.value.helloSignState
        if (pending is HelloSignState.NoLinkedAccount) {
            stateFlow.update { it.copy(isLoading = true, error = null) }
            scope.launch { applyAuthResult(authService.loginWithDropbox(pending.dropboxAuthToken)) }
        } else {
            scope.launch { authService.logout() }
            storedUser.value = AuthResult.Empty
            stateFlow.value = LoginState()
        }
    }

    override fun reset() {
        stateFlow.value = LoginState()
    }

    /** Puts an [AuthResult] of the HelloSign sign-in into the state. */
    private fun applyAuthResult(result: AuthResult) {
        stateFlow.update { state ->
            val done = state.copy(isLoading = false)
            when (result) {
                is AuthResult.Success -> done.copy(user = result.helloSignUser, error = null)
                is AuthResult.NoHelloSignAccountLinkedWithDropboxAccount ->
                    done.copy(helloSignState = HelloSignState.NoLinkedAccount(result.dropboxToken))
                is AuthResult.Error -> when (result.errorType) {
                    AuthErrorType.HIPAA_USER -> done.copy(helloSignState = HelloSignState.Unused)
                    AuthErrorType.HS_ACCOUNT_INCOMPLETE -> done.copy(helloSignState = HelloSignState.Done)
                    AuthErrorType.COULD_NOT_SAVE_TO_STORAGE -> done.copy(error = LoginError.STORAGE_FAILURE)
                    else -> done.copy(error = LoginError.HELLOSIGN_AUTHORIZATION_FAILURE)
                }.also { logWithState(it, "HelloSign sign-in failed: ${result.errorMessage}") }
                AuthResult.Empty -> done
            }
        }
    }

    /** A Dropbox account was chosen: its token goes through the HelloSign token exchange. */
    private fun loginWithAccount(state: LoginState, userId: String): LoginState {
        scope.launch {
            val token = dropboxTokenForUser(userId)
            if (token == null) {
                stateFlow.update { it.copy(isLoading = false, error = LoginError.DROPBOX_AUTHORIZATION_FAILURE) }
            } else {
                val method = when (stateFlow.value.loginType) {
                    LoginType.APPLE -> LoginMethod.APPLE
                    LoginType.GOOGLE -> LoginMethod.GOOGLE
                    LoginType.SIGN_UP -> LoginMethod.SIGN_UP
                    else -> LoginMethod.DROPBOX
                }
                applyAuthResult(authService.login(token, method))
            }
        }
        return state.copy(isLoading = true, dropboxState = DropboxState.Idle, error = null)
    }

    /**
     * The partner route starts at the account picker; Apple, Google and sign-up skip it for their
     * own first-party login. Each checks the HelloSign account after it; email sign-in needs neither.
     */
    private fun prepareStateForLogin(state: LoginState): LoginState =
        state.copy(error = null, user = null, dropboxState = null, helloSignState = null)

    private fun prepareStateForLogin(state: LoginState, loginType: LoginType): LoginState =
        when (loginType) {
            LoginType.HELLOSIGN -> prepareStateForLogin(state)
            LoginType.DROPBOX -> prepareStateForLogin(state).copy(dropboxState = DropboxState.SelectAccount, helloSignState = HelloSignState.Idle)
            else -> prepareStateForLogin(state).copy(dropboxState = DropboxState.Skipped, helloSignState = HelloSignState.Idle)
        }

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
                    // is SelectAccount.
                    when (dropboxState) {
                        DropboxState.SelectAccount ->
                            when (callback) {
                                is Callback.Cancelled -> {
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
        // Back at login selection from a partner route that ended without a user: the device account
        // it converted is cleared as at sign-out, or the account picker would list no account again.
        if (loginType == null && stateFlow.value.helloSignState != null) scope.launch { authService.logout() }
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
                    prepareStateForLogin(state, loginType!!)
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
