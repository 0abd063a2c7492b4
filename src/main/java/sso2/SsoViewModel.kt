/*
 * Drives the SSO login screen. createLoginRequest launches a coroutine that marks the state as
 * loading, asks the intent handler to resolve the username, and maps the SsoResult to a navigation
 * destination before clearing the loading flag. onBackClicked sets the destination to Loading, and
 * clearDestination resets it to null.
 */
package sso2

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent
import app.resources4.ServiceLocator
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

class SsoViewModel(
    initialState: ViewState,
    private val ssoInteractor: SsoIntentHandler,
    private val ssoLogger: SsoViewCallbacks) : MavericksViewModel<ViewState>(initialState) {

    companion object : ViewModelFactory<SsoViewModel, ViewState> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ViewState): SsoViewModel {
            // Requires a fragment-scoped context; an activity context would make this cast throw
            // ClassCastException.
            val serviceLocator: ServiceLocator =
                (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
            return SsoViewModel(
                initialState = state,
                ssoInteractor = serviceLocator.notificationService,
                ssoLogger = serviceLocator.sharingService
            )
        }

        /**
         * With no saved state, the screen starts with loading off and no destination.
         */
        override fun initialState(viewModelContext: ViewModelContext): ViewState = ViewState()
    }

    fun createLoginRequest(username: String) {
        ssoLogger.onCancel()

        viewModelScope.launch {
            setState { copy(isLoading = true) }
            // setState reducers are queued and applied in order, so the loading flag is set before
            // the result is mapped.
            when (val result = ssoInteractor.resolveSsoState(username)) {
                is SsoResult.Success -> {
                    setState { copy(destination = LoginState.RequireSsoOnWebBrowser(result.intent)) }
                    setState { copy(destination = LoginState.Loading) }
                }
                is SsoResult.Error -> setState { copy(destination = LoginState.ShowDialog(message = result.message)) }
            }
            // Reached after either branch, so loading is cleared on success and on error, but an
            // exception from resolveSsoState would skip it.
            setState { copy(isLoading = false) }
        }
    }

    fun onBackClicked() {
        // LoginState.Loading makes the navigator pop this screen.
        setState { copy(destination = LoginState.Loading) }
    }

    fun clearDestination() {
        setState { copy(destination = null) }
    }
}
