/*
 * Drives the login screen as a Mavericks view model over LoginViewState, forwarding password,
 * Google, One Tap, Apple and SSO sign-in to injected delegates whose interfaces the class
 * implements by delegation. Screen events call the public methods, which usually raise isLoading,
 * run the delegate work in viewModelScope or the caller's suspend context, and store the outcome
 * in destination, such as a dialog, a next step or Finished. Typing an email also queries the SSO
 * token source to set isSsoUsername. The companion factory builds the instance from dependencies
 * found for the hosting fragment.
 */
package auth.login

import android.content.Intent
import app.auth.magiclink.MagicLinkInteractor
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.login.LoginDelegate
import app.resource.isValidEmail
import app.resources4.AppComponent
import com.dropbox.app.hellosign.R.string as Strings
import auth.apple.SignInWithAppleDelegate
import auth.google.GoogleOneTapDelegate
import auth.google.GoogleSignInDelegate
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.common.auth.login.wiring.Source
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch
import sso.SsoDelegate
import sso2.SsoTokenSource

/**
 * Each listed interface is implemented by forwarding to the matching constructor argument, so this
 * class exposes all of those members besides its own methods.
 */
class LoginViewModel(
    initialState: LoginViewState,
    private val usernamePasswordDelegate: LoginDelegate,
    private val googleSignInDelegate: GoogleSignInDelegate,
    private val googleOneTapDelegate: GoogleOneTapDelegate,
    private val signInWithAppleDelegate: SignInWithAppleDelegate,
    internal val ssoDelegate: SsoDelegate,
    internal val ssoStateInteractor: SsoTokenSource,
    private val magicLinkInteractor: MagicLinkInteractor,
    val loginInteractor: LoginService,
) : MavericksViewModel<LoginViewState>(initialState),
    LoginDelegate by usernamePasswordDelegate,
    GoogleSignInDelegate by googleSignInDelegate,
    GoogleOneTapDelegate by googleOneTapDelegate,
    SignInWithAppleDelegate by signInWithAppleDelegate,
    SsoDelegate by ssoDelegate {

    internal fun isMagicLinkIntent(intent: Intent): Boolean = magicLinkInteractor.isMagicLinkIntent(intent)

    /**
     * An intent without a data URI changes nothing; otherwise only destination changes and the
     * rest of the state is kept.
     */
    internal fun handleMagicLinkIntent(intent: Intent) {
        intent.data?.let { uri ->
            setState {
                copy(destination = LoginState.EmailSignInLinkResult(uri))
            }
        }
    }

    internal suspend fun resumeSiaLoginCallback(intent: Intent) {
        // Builds a fresh default state instead of copying, so any earlier destination, dialog or
        // flag is dropped before the Apple result is awaited.
        setState { LoginViewState(isLoading = true) }
        val data: String = intent.data.toString()
        val result = logInWithApple(data)
        // The copy here keeps the defaults set above, with only loading and destination changed.
        setState { copy(isLoading = false, destination = result) }
    }

    internal suspend fun resumeSsoResult(intent: Intent) {
        setState { LoginViewState(isLoading = true) }
        val result = handleSsoIntent(intent)
        // Both writes start from a fresh default state, so nothing set between the two calls
        // survives the SSO result.
        setState { LoginViewState(isLoading = false, destination = result) }
    }

    internal fun resetState() {
        // Only the isSigDeeplink flag changes; the Google result path sets it back to false.
        setState { copy(isSigDeeplink = true) }
    }

    private var latestUsernameInput: String? = null

    fun onUsernameInputChanged(newValue: CharSequence?) {
        val newValueString = newValue.toString()
        latestUsernameInput = newValueString
        if (isValidEmail(newValueString)) {
            // A new check starts for every valid value, so several may be in flight at once and
            // may finish in any order.
            viewModelScope.launch {
                // The form switches to SSO only while the typed address has a valid SSO session. The
                // result arrives asynchronously, after the user may have kept typing, so a result
                // for an address that is no longer typed is dropped.
                val hasActiveSsoSession = ssoStateInteractor.isSessionValid(newValueString)
                if (latestUsernameInput != newValueString) return@launch
                withState {
                    setState { copy(isSsoUsername = hasActiveSsoSession) }
                }
            }
        } else {
            // Text that is not a valid email clears SSO mode at once, without a lookup.
            withState {
                setState { copy(isSsoUsername = false) }
            }
        }
    }

    fun onLoginSubmitted(usernameInput: String, password: String, source: Source) {
        val usernameString = usernameInput
        if (!isValidEmail(usernameString)) {
            withState {
                setState {
                    copy(
                        destination = LoginState.ShowDialog(message = Strings.auth_error_invalid_email),
                    )
                }
            }
        } else {
            withState {
                // Destination is cleared before the attempt so the previous outcome is not kept
                // while the new attempt runs.
                setState { copy(isLoading = true, destination = null) }
            }
            viewModelScope.launch {
                val newResult = login(username = usernameString, password = password, source = source)
                setState {
                    copy(isLoading = false, destination = newResult)
                }
            }
        }
    }

    /** The login form's submit: an invalid address gets its dialog; any other signs in, by SSO where its session is valid. */
    fun onLoginClicked(email: String, password: CharSequence) {
        if (!isValidEmail(email)) {
            setState { copy(destination = LoginState.ShowDialog(message = Strings.auth_error_invalid_email)) }
        } else {
            setState { copy(isLoading = true, destination = null) }
            viewModelScope.launch {
                // This is the three-argument overload, not a recursive call to this method, and it
                // always passes Source.DBX.
                onLoginClicked(email, password, Source.DBX)
                // Only the loading flag is reset here; this method itself never sets destination
                // after a valid submit.
                setState { copy(isLoading = false) }
            }
        }
    }

    fun onGoogleSignInResult(resultIntent: Intent?) {
        withState {
            setState {
                copy(isLoading = true, destination = null)
            }
        }
        viewModelScope.launch {
            val result = handleGoogleSignInResult(resultIntent)
            withState {
                setState {
                    // The Google result also clears isSigDeeplink, in addition to setting loading
                    // and destination.
                    copy(isLoading = false, isSigDeeplink = false, destination = result)
                }
            }
        }
    }

    /**
     * Lets other code in this module apply reducers and read the current state through this view
     * model.
     */
    internal fun applyState(reducer: LoginViewState.() -> LoginViewState) = setState(reducer)

    internal fun applyStateAction(action: (LoginViewState) -> Unit) = withState(action)

    fun onResetSsoUsernameClicked() {
        setState { copy(isSsoUsername = false) }
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
    }

    /**
     * Creating an account only marks the flow Finished by setting destination.
     */
    fun onCreateAccountClicked() = clearAuthResult()

    fun troubleLoggingInClicked() {
        setState { copy(destination = LoginState.TroubleSigningInDialog(null)) }
    }

    /**
     * The Apple button goes through the same path as an SSO launch, which builds the auth intent
     * and records it as a SignInWithApple destination.
     */
    fun onAppleSignInPress() = onSsoLaunchRequested()

    fun clearError() {
        setState {
            copy(destination = null)
        }
    }

    fun onErrorShown(message: String?) {
        withState {
            setState {
                // Always shows the generic unknown-error text, passing the given message, possibly
                // null, as its parameter.
                copy(destination = LoginState.ShowDialog(message = Strings.auth_error_unknown, messageParameter = message))
            }
        }
    }

    fun onSsoLaunchRequested() {
        val intent = createAuthIntent()
        setState {
            copy(destination = LoginState.SignInWithApple(intent))
        }
    }

    /**
     * The value is written to emailFieldEnabled; isLoading is left unchanged.
     */
    fun setLoadingFlag(newValue: Boolean) {
        withState {
            setState {
                copy(emailFieldEnabled = newValue)
            }
        }
    }

    fun clearAuthResult() {
        withState {
            setState {
                copy(destination = LoginState.Finished)
            }
        }
    }

    companion object : ViewModelFactory<LoginViewModel, LoginViewState> {
        /**
         * A named class always has a simple name, so the non-null assertion cannot fail here.
         */
        internal val TAG = LoginViewModel::class.simpleName!!

        override fun initialState(viewModelContext: ViewModelContext): LoginViewState {
            return LoginViewState()
        }

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: LoginViewState): LoginViewModel {
            // The cast requires creation from a fragment; any other ViewModelContext throws
            // ClassCastException.
            val serviceLocator = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()

            return LoginViewModel(
                initialState = state,
                usernamePasswordDelegate = serviceLocator.loginDelegate,
                googleSignInDelegate = serviceLocator.googleSignInDelegate,
                googleOneTapDelegate = serviceLocator.googleOneTapDelegate,
                signInWithAppleDelegate = serviceLocator.signInWithAppleDelegate,
                ssoDelegate = serviceLocator.ssoDelegate,
                ssoStateInteractor = serviceLocator.ssoTokenSource,
                magicLinkInteractor = serviceLocator.magicLinkInteractor,
                loginInteractor = serviceLocator.loginService,
            )
        }
    }
}
