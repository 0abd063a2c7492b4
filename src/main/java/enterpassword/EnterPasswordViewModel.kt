/*
 * Drives the enter-password screen. A Mavericks view model takes a submitted username, password
 * and checkpoint token, and runs the login in its coroutine scope. It turns each LoginResult into
 * a new ViewState. The state goes to loading first, then to one LoginState destination with
 * loading off. clearDestination and updateState let callers reset or rewrite that destination
 * afterwards.
 */
package enterpassword

import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import app.resources4.AppComponent
import app.resources4.ServiceLocator as AuthDependencies
import kotlinx.coroutines.launch
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.LoginResult
import auth.login.LoginService
import auth.login.navigation.LoginState
import auth.signinwithapple.UpdateResult as AppleSignInLogger
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory

class EnterPasswordViewModel(
    initialState: ViewState,
    private val loginInteractor: LoginService,
    private val siaLogger: AppleSignInLogger
) : MavericksViewModel<ViewState>(initialState) {
    companion object Factory : ViewModelFactory<EnterPasswordViewModel, ViewState> {
        /**
         * Supplies no state from the view model context.
         */
        override fun initialState(viewModelContext: ViewModelContext): ViewState? {
            return null
        }

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ViewState): EnterPasswordViewModel {
            // Requires a fragment-scoped context, because any other ViewModelContext fails this
            // cast with a ClassCastException. The AppComponent injector found from that fragment
            // supplies both constructor dependencies.
            val component: AuthDependencies =
                (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
            return EnterPasswordViewModel(
                initialState = state,
                loginInteractor = component.fileService,
                siaLogger = component.loggerFactory
            )
        }
    }

    /**
     * Exposes the protected setState within the module, so ForgotPasswordCoroutine can change this
     * screen's state.
     */
    internal fun updateState(reducer: ViewState.() -> ViewState) {
        setState(reducer)
    }

    /**
     * Resets only the destination; isLoading keeps its current value.
     */
    fun clearDestination() = setState { copy(destination = null) }

    /**
     * Logs a sign-in with Apple only when the token type is APPLE, then starts the login.
     */
    fun onSubmitClicked(username: String, password: String, checkpointToken: CheckpointTokenHolder) {
        when (checkpointToken.type) {
            AuthType.APPLE -> siaLogger.logAppleSignIn()
            else -> {}
        }
        // Builds a fresh ViewState rather than copying, so any earlier destination is dropped
        // while the request runs.
        withState { updateState { ViewState(isLoading = true) } }
        // Runs the login in viewModelScope. Every branch below sets isLoading back to false and
        // sets exactly one destination.
        viewModelScope.launch {
            when (val res = loginInteractor.login(
                username,
                password,
                null,
                checkpointToken)) {
                is LoginResult.Success -> {
                    updateState { ViewState(false, LoginState.AccountSuccessfullyAdded(res.userId, false)) }
                }
                is LoginResult.CaptchaRequired -> {
                    // Carries the entered username and password along with the returned site key;
                    // the last argument is left null.
                    updateState { ViewState(false, LoginState.RequireRecaptcha(username, password, res.recaptchaSiteKey, null)) }
                }
                is LoginResult.TwoFactorRequired -> {
                    updateState {
                        ViewState(
                            false,
                            LoginState.RequireTwoFactor(
                                res.checkpointToken,
                                res.tokenExpirationTime,
                                res.description,
                                res.deliveryMode
                            )
                        )
                    }
                }
                is LoginResult.Failure -> {
                    // The failure's code becomes the dialog message.
                    withState {
                        updateState {
                            ViewState(
                                false,
                                LoginState.ShowDialog(message = res.code)
                            )
                        }
                    }
                }
            }
        }
    }
}
