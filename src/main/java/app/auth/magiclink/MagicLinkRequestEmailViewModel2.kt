/*
 * Drives the screen where a user asks for a magic login link. It checks the typed email locally,
 * calls the interactor in viewModelScope, and turns each outcome into a state change plus a
 * listener call. The companion factory builds the view model from the fragment's injected
 * AppComponent. Each failure after the request clears waitingForApiResponse and sets errorRes,
 * while the success path sets destination instead, which only resetState sets back to null.
 */
package app.auth.magiclink

import api.client.BaseApiException
import app.auth9.LoginViaEmailStartError
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

/**
 * Request a magic link for the given email address
 */
class MagicLinkRequestEmailViewModel2(
    initialState: MagicLinkRequestEmailViewState,
    private val interactor: MagicLinkInteractor,
    private val magicLinkLogger: MagicLinkListener
) : MavericksViewModel<MagicLinkRequestEmailViewState>(initialState)
{
    /**
     * Mavericks calls create to build this view model, passing the state it has already prepared.
     */
    companion object AssistedViewAdapter : ViewModelFactory<MagicLinkRequestEmailViewModel2, MagicLinkRequestEmailViewState>
    {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: MagicLinkRequestEmailViewState):
            MagicLinkRequestEmailViewModel2
        {
            // Assumes a fragment-hosted view model; any other context type fails this cast with a
            // ClassCastException, as does an injector that is not an AppComponent.
            val component = (viewModelContext as FragmentViewModelContext).fragment.findInjector() as AppComponent

            return MagicLinkRequestEmailViewModel2(
                initialState = state,
                interactor = component.settingsStore,
                magicLinkLogger = component.navigator
            )
        }

        /**
         * Returning null leaves Mavericks to produce the initial state in its default way instead
         * of a custom one.
         */
        override fun initialState(viewModelContext: ViewModelContext): MagicLinkRequestEmailViewState?
        {
            return null
        }
    }

    fun resetState()
    {
        setState {
            copy(
                destination = null
            )
        }
    }

    fun requestEmailSignInLink(email: String)
    {
        magicLinkLogger.onResendClicked()
        val validEmail = email.length > 4 && email.indexOf("@") > 0 && email.lastIndexOf(".") > 1

        // An invalid address never reaches the API; waitingForApiResponse is left as it was, and
        // the listener gets a locally created exception.
        if (!validEmail)
        {
            setState {
                copy(
                    errorRes = Strings.auth_error_invalid_email
                )
            }

            magicLinkLogger.onError(
                exception = BaseApiException(null, "user entered invalid email"),
                error = MagicLinkError.INVALID_EMAIL
            )

            return
        }

        // Set before launching so that formVisibility turns GONE and waitingVisibility turns
        // VISIBLE while the request is in flight.
        setState {
            copy(
                waitingForApiResponse = true
            )
        }

        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // before the result arrives.
        viewModelScope.launch {
            val result = interactor.requestLink(email)

            when(result)
            {
                MagicLinkState.Sending ->
                {
                    // Two reducers run in this order, and destination ends up as the success
                    // dialog.
                    setState {
                        copy(
                            destination = LoginState.Loading
                        )
                    }

                    setState {
                        copy(
                            destination = LoginState.ShowDialog(
                                title = Strings.auth_success,
                                message = Strings.auth_magic_link_tail
                            )
                        )
                    }

                    magicLinkLogger.onUseDifferentAccount()
                }
                is MagicLinkState.ExceptionFailure ->
                {
                    setState {
                        copy(
                            waitingForApiResponse = false,
                            errorRes = when (result.exception.error)
                            {
                                LoginViaEmailStartError.INVALID_ACCOUNT -> Strings.auth_magic_link_invalid_account
                                LoginViaEmailStartError.LOGIN_RATE_EXCEEDED -> Strings.auth_magic_link_ratelimit
                                LoginViaEmailStartError.UNSUPPORTED_FEATURE -> Strings.auth_magic_link_unsupported
                                LoginViaEmailStartError.INVALID_CLIENT_TOKEN -> Strings.auth_error_unknown
                                LoginViaEmailStartError.OTHER -> Strings.auth_error_unknown
                            }
                        )
                    }

                    magicLinkLogger.onError(
                        exception = result.exception,
                        error = when (result.exception.error)
                        {
                            LoginViaEmailStartError.INVALID_ACCOUNT -> MagicLinkError.INVALID_EMAIL
                            LoginViaEmailStartError.LOGIN_RATE_EXCEEDED -> MagicLinkError.RATE_LIMITED
                            LoginViaEmailStartError.UNSUPPORTED_FEATURE -> MagicLinkError.UNSUPPORTED_ACCOUNT
                            LoginViaEmailStartError.INVALID_CLIENT_TOKEN -> MagicLinkError.UNKNOWN_ERROR
                            LoginViaEmailStartError.OTHER -> MagicLinkError.UNKNOWN_ERROR
                        }
                    )
                }
                is MagicLinkState.GenericFailure ->
                {
                    // No error detail is available here, so the user sees the generic
                    // unknown-error message while the exception itself goes to the listener.
                    setState {
                        copy(
                            waitingForApiResponse = false,
                            errorRes = Strings.auth_error_unknown
                        )
                    }

                    magicLinkLogger.onError(
                        exception = result.exception,
                        error = MagicLinkError.UNKNOWN_ERROR
                    )
                }
                // Done is reported to the user and to the listener as an invalid email.
                MagicLinkState.Done ->
                {
                    setState {
                        copy(
                            waitingForApiResponse = false,
                            errorRes = Strings.auth_error_invalid_email
                        )
                    }

                    magicLinkLogger.onError(
                        exception = BaseApiException(null, "user entered invalid email"),
                        error = MagicLinkError.INVALID_EMAIL
                    )
                }
                // Idle is reported as an account that needs SSO, with the invalid-account message
                // shown.
                MagicLinkState.Idle ->
                {
                    setState {
                        copy(
                            waitingForApiResponse = false,
                            errorRes = Strings.auth_magic_link_invalid_account
                        )
                    }

                    magicLinkLogger.onError(
                        exception = BaseApiException(null, "attempted to create magic link for account that requires SSO"),
                        error = MagicLinkError.REQUIRES_SSO
                    )
                }
            }
        }
    }
}
