/*
 * Runs the Google sign-up screen as a Mavericks view model. Every action replaces the immutable
 * ViewState through setState copies, and the fragment reacts to its nullable destination field to
 * show a dialog, open a policy page or finish login. The companion factory builds the first state
 * from the fragment's arguments and takes its dependencies from the AppComponent injector.
 * Continue sends either the one-tap token or the encrypted Google data, chosen by which one the
 * state holds. clearDialog sets destination back to null after the fragment has handled it.
 */
package app.signup

import android.app.Activity
import android.net.Uri
import app.client.MarketingRepository
import app.di.factories.GoogleAccountResult
import app.di.factories.GoogleLoginView
import app.di.factories.GoogleSignInIntentSource
import app.di.getLoginState
import app.factory.UrlLocalizationUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.parcel.HelpUrl
import app.parcel.getParcelableFromBundle
import app.resources4.isImplicitTosAccepted
import app.resources4.AppComponent
import app.resources4.ServiceLocator
import com.dropbox.app.hellosign.R.string as Strings
import auth.googleonetap.GoogleOneTapInteractor
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

class GoogleSignUpViewModel(
    state: ViewState,
    private val googleInteractor: GoogleSignInIntentSource,
    private val marketingRepo: MarketingRepository,
    private val localizationUtils: UrlLocalizationUtils,
    private val googleOneTapInteractor: GoogleOneTapInteractor,
    private val googleLogger: GoogleLoginView
) : MavericksViewModel<ViewState>(state) {

    /**
     * Loading is shown before the coroutine starts. When canOptOut returns, a single state update
     * hides it and stores the opt-out result.
     */
    init {
        setState { copy(isLoadingVisible = true) }
        viewModelScope.launch {
            val shouldShow = marketingRepo.canOptOut()
            setState { copy(isLoadingVisible = false, canOptOutOfMarketing = shouldShow) }
        }
    }

    /**
     * Sends the user to the ordinary login view, with the email from the arguments filled in ahead
     * of time.
     */
    fun showSignUpData() {
        withState { state ->
            setState {
                copy(
                    destination = LoginState.LoginView(
                        prefillEmail = state.email
                    )
                )
            }
        }
    }

    fun clearDialog() {
        setState { copy(destination = null) }
    }

    /**
     * Sign-up goes ahead only when isTosLinkShown is true. Otherwise only a ToS dialog destination
     * is set and no request is made. A one-tap token takes priority over encrypted Google data.
     */
    fun onContinueClicked() {
        withState { state ->
            if (state.isTosLinkShown) {
                setState {
                    copy(isLoadingVisible = true)
                }
                if (state.oneTapToken != null) {
                    handleOneTapSignUp(
                        token = state.oneTapToken,
                        valid = true
                    )
                } else {
                    // With no token, encrypted data is required. If it is missing, this throws
                    // after loading has already been set to visible.
                    val encryptedEmail = state.encryptedGoogleData ?: throw IllegalStateException("No sign up data.")
                    val shouldOptIn = state.shouldShowMarketingOptIn
                    handleGoogleSignUp(
                        email = encryptedEmail,
                        marketingOptIn = shouldOptIn
                    )
                }
            } else {
                setState { copy(destination = LoginState.ShowDialog(message = Strings.auth_tos_dialog_message)) }
            }
        }
    }

    private fun handleOneTapSignUp(token: String, valid: Boolean) {
        viewModelScope.launch {
            // The only caller in this class passes true, so this check passes on that path.
            require(valid)
            val authResult = googleOneTapInteractor.registerOrSignIn(token, valid)
            // getLoginState turns the one-tap result into the next destination. Loading is cleared
            // in the same update, so the spinner never stays up after a result arrives.
            val request = getLoginState(authResult, true, null)
            setState {
                copy(
                    isLoadingVisible = false,
                    destination = request
                )
            }
        }
    }

    private fun handleGoogleSignUp(email: String, marketingOptIn: Boolean) {
        viewModelScope.launch {
            // Both branches hide loading. Success marks the account as new, and Error shows the
            // returned message in a dialog.
            when (val result = googleInteractor.loginWithCredentials(email, marketingOptIn)) {
                is GoogleAccountResult.Success -> {
                    setState {
                        copy(
                            isLoadingVisible = false,
                            destination = LoginState.AccountSuccessfullyAdded(
                                userId = result.userId,
                                isNewAccount = true
                            )
                        )
                    }
                }
                is GoogleAccountResult.Error -> {
                    setState {
                        copy(
                            isLoadingVisible = false,
                            destination = LoginState.ShowDialog(message = result.message)
                        )
                    }
                }
            }
        }
    }

    /**
     * The localized privacy-policy URL and its title become a destination. The fragment then opens
     * the page.
     */
    fun onPrivacyLinkClicked(activity: Activity) {
        viewModelScope.launch {
            val title = activity.resources.getString(Strings.auth_privacy_policy)
            val url = HelpUrl.PRIVACY.localizedUrl(localizationUtils)
            setState {
                copy(
                    destination = LoginState.PrivacyPolicy(
                        title = title,
                        url = url
                    )
                )
            }
        }
    }

    /**
     * Does the same as the privacy handler, but uses the ToS title and URL.
     */
    fun onTosLinkClicked(activity: Activity) {
        viewModelScope.launch {
            val title = activity.resources.getString(Strings.auth_tos_title)
            val url = HelpUrl.TOS.localizedUrl(localizationUtils)
            setState {
                copy(
                    destination = LoginState.TermsAndConditions(
                        title = title,
                        url = url
                    )
                )
            }
        }
    }

    /**
     * The toggle is logged before the state changes, so every call is tracked, even when the value
     * stays the same.
     */
    fun onTosCheckedChanged(checked: Boolean) {
        googleLogger.trackTosChecked(checked)
        setState {
            copy(isTosChecked = checked)
        }
    }

    fun onMarketingCheckedChanged(checked: Boolean) {
        googleLogger.trackMarketingOptInChecked(checked)
        setState {
            copy(isMarketingOptInChecked = checked)
        }
    }

    /**
     * Reports the page render and passes along whether the user came through one-tap, which is
     * judged by whether a token is present.
     */
    fun logOneTapImpression() {
        withState { state ->
            googleLogger.trackSignUpPageRendered(state.oneTapToken != null)
        }
    }

    /**
     * Mavericks calls initialState first and then create, to build the view model from that state.
     */
    companion object GoogleSignUpViewModelFactory : ViewModelFactory<GoogleSignUpViewModel, ViewState> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ViewState): GoogleSignUpViewModel {
            // This cast assumes the view model is created from a fragment. Any other
            // ViewModelContext would throw ClassCastException.
            val component: ServiceLocator = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
            return GoogleSignUpViewModel(
                state,
                component.eventTracker,
                component.cacheStore,
                component.coroutineScope.getUrlLocalizationUtils(),
                component.timeProvider,
                component.analyticsTracker
            )
        }
        /**
         * requireArguments throws if the fragment has no argument bundle. EXTRA_EMAIL is required,
         * so requireNotNull throws IllegalArgumentException when it is missing. The display name,
         * photo URL, encrypted data and token may all be null. For example, arguments with only an
         * email and a token produce a state that takes the one-tap path on Continue.
         */
        override fun initialState(viewModelContext: ViewModelContext): ViewState {
            val fragmentContext = viewModelContext as FragmentViewModelContext
            val bundle = fragmentContext.fragment.requireArguments()
            // The implicit-ToS flag comes from the injector and not from the arguments.
            val canImplicitlyAcceptToS = fragmentContext.fragment.findInjector<AppComponent>().talreRelProvider.isImplicitTosAccepted
            return ViewState(
                email = requireNotNull(bundle.getString("EXTRA_EMAIL")),
                displayName = bundle.getString("EXTRA_DISPLAY_NAME"),
                photoUrl = bundle.getParcelableFromBundle("EXTRA_PHOTO_URL", Uri::class.java),
                encryptedGoogleData = bundle.getString("EXTRA_ENCRYPTED_GOOGLE_DATA"),
                oneTapToken = bundle.getString("EXTRA_ONE_TAP_TOKEN"),
                isImplicitTosEnabled = canImplicitlyAcceptToS
            )
        }
    }

}
