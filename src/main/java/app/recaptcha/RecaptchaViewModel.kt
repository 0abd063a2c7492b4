/*
 * Drives the captcha screen as a Mavericks view model. Its state carries a script string
 * (evaluateJs), a navigation destination and the solved response. Most UI callbacks reset content
 * through withoutContent() and then set one destination or script. When a response appears in
 * state, the init observer logs success and launches login or sign-up. The companion builds the
 * model from the fragment's injector and its EXTRA_RECAPTCHA_STATE argument.
 */
package app.recaptcha

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.factory.UrlLocalizationUtils
import app.parcel.HelpUrl
import app.resources4.AppComponent
import app.resources4.R
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment
import com.dropbox.kaiken.runtime.findInjector
import java.util.Locale
import kotlinx.coroutines.launch

class RecaptchaViewModel(
    initialState: RecaptchaViewState,
    internal val recaptchaInteractor: RecaptchaUseCases,
    internal val locale: Locale,
    private val recaptchaLogger: RecaptchaLogger,
    private val localizationUtils: UrlLocalizationUtils
) : MavericksViewModel<RecaptchaViewState>(initialState) {
    init {
        // Mavericks runs this block whenever the observed pair of properties changes; while the
        // response is null, nothing happens.
        onEach(
            RecaptchaViewState::recaptchaResponse,
            RecaptchaViewState::recaptchaState
        ) { recaptchaResponse, recaptchaState ->
            recaptchaResponse?.let {
                recaptchaLogger.logSuccess()
                // Without sign-up information the response goes to login. Otherwise the sign-up
                // data is read first, so the launched coroutine uses the values from this
                // emission.
                if (recaptchaState.signUpInformation == null) {
                    viewModelScope.launch {
                        attemptLoginAction(
                            this@RecaptchaViewModel,
                            recaptchaState,
                            it
                        )
                    }
                } else {
                    val signUpData = recaptchaState.signUpInformation

                    viewModelScope.launch {
                        signUpAction(
                            this@RecaptchaViewModel,
                            recaptchaState,
                            signUpData,
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * setState and withState are protected in MavericksViewModel; these internal wrappers let
     * module code that is handed this view model update and read its state.
     */
    internal fun applyState(reducer: RecaptchaViewState.() -> RecaptchaViewState) = setState(reducer)

    internal fun applyWithState(block: (RecaptchaViewState) -> Unit) = withState(block)

    internal fun showErrorRes(@StringRes res: Int) {
        setState { withoutContent().copy(destination = LoginState.ShowDialog(message = res)) }
    }

    /**
     * Resets only the destination; recaptchaResponse and all other fields keep their values.
     */
    fun clearResponse() {
        setState { copy(destination = null) }
    }

    fun openHelp(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(HelpUrl.FUNCAPTCHA_HELP.localizedUrl(localizationUtils))
        )
        // resolveActivity returns null when no installed activity can handle the view intent; in
        // that case a cannot-open-browser dialog is shown instead of the help destination.
        if (intent.resolveActivity(context.packageManager) != null) {
            setState { withoutContent().copy(destination = LoginState.ShowAdditionalRecaptchaHelp(intent)) }
        } else {
            setState {
                withoutContent().copy(
                    destination = LoginState.ShowDialog(message = R.string.auth_cannot_open_browser_error)
                )
            }
        }
    }

    /**
     * Acts only while the page is marked loaded; a call made earlier is dropped, not queued.
     */
    fun onReady() {
        withState { state ->
            if (state.isLoaded) {
                setState(RequestResponseUpdate)
            }
        }
    }

    /**
     * Setting recaptchaResponse is what fires the init observer, which logs success and starts
     * login or sign-up.
     */
    fun onResponseReceived(response: String) {
        setState { withoutContent().copy(loading = true, recaptchaResponse = response) }
    }

    fun requestCaptchaResponse() {
        setState {
            withoutContent().copy(
                evaluateJs = "DBCaptcha.getResponse();",
                isSubmitButtonEnabled = true
            )
        }
    }

    fun onSubmit() {
        recaptchaLogger.logStart()
        // Setting isLoaded to false makes onReady ignore calls until onDismiss sets it back to
        // true.
        setState {
            withoutContent().copy(
                isLoaded = false,
                destination = LoginState.ShowDialog(message = R.string.auth_captcha_challenge_failure),
            )
        }
    }

    /**
     * Leaves the same unloaded state as onSubmit, but shows the network error message and logs
     * nothing.
     */
    fun onNetworkFailure() {
        setState {
            withoutContent().copy(
                isLoaded = false,
                destination = LoginState.ShowDialog(message = R.string.auth_error_network_error),
            )
        }
    }

    /**
     * Renders the challenge again with the site key from the incoming captcha state and marks the
     * page loaded, so onReady takes effect once more.
     */
    fun onDismiss() {
        recaptchaLogger.logDismiss()
        setState {
            withoutContent().copy(
                evaluateJs = "DBCaptcha.render('${recaptchaState.recaptchaSiteKey}');",
                isLoaded = true,
            )
        }
    }

    companion object : ViewModelFactory<RecaptchaViewModel, RecaptchaViewState> {
        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: RecaptchaViewState
        ): RecaptchaViewModel {
            // The cast requires a fragment-backed context; any other ViewModelContext throws
            // ClassCastException.
            val component = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()

            return RecaptchaViewModel(
                initialState = state,
                recaptchaInteractor = component.recaptchaUseCases,
                locale = component.locale,
                recaptchaLogger = component.recaptchaLogger,
                localizationUtils = component.coroutineScope.getUrlLocalizationUtils()
            )
        }

        override fun initialState(viewModelContext: ViewModelContext): RecaptchaViewState {
            // requireArguments throws if the fragment has no arguments, and a missing
            // EXTRA_RECAPTCHA_STATE entry throws IllegalArgumentException, so the fragment must be
            // started with that argument.
            val recaptchaState: RecaptchaFragment.RecaptchaState = (viewModelContext as FragmentViewModelContext)
                .fragment
                .requireArguments()
                .getParcelable("EXTRA_RECAPTCHA_STATE")
                ?: throw IllegalArgumentException("Required EXTRA_RECAPTCHA_STATE in the args but not found.")
            return RecaptchaViewState(
                recaptchaState = (recaptchaState)
            )
        }
    }
}
