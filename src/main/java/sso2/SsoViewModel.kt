package sso2

import app.flow2.FragmentViewModelContext
import app.flow2.ViewModelContext
import app.flow2.ViewModelFactory
import app.resources4.AppComponent
import app.resources4.ServiceLocator
import auth.login.navigation.LoginState
import com.airbnb.mvrx.l_2
import com.dropbox.kaiken.runtime.findInjector
import kotlinx.coroutines.launch

class SsoViewModel(
    initialState: ViewState,
    private val ssoInteractor: SsoIntentHandler,
    private val ssoLogger: SsoViewCallbacks) : l_2<ViewState>(initialState) {

    companion object : ViewModelFactory<SsoViewModel, ViewState> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: ViewState): SsoViewModel {
            // The cast requires a fragment-backed context; any other ViewModelContext throws
            // ClassCastException.
            val serviceLocator: ServiceLocator =
                (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
            return SsoViewModel(
                initialState = state,
                ssoInteractor = serviceLocator.notificationService,
                ssoLogger = serviceLocator.sharingService
            )
        }

        override fun initialState(viewModelContext: ViewModelContext): ViewState = ViewState()
    }

    fun createLoginRequest(username: String) {
        // Called before any work starts, on every request, whatever the later result.
        ssoLogger.onCancel()

        c0().launch {
            h0 { copy(isLoading = true) }
            when (val result = ssoInteractor.resolveSsoState(username)) {
                is SsoResult.Success -> {
                    // The browser destination is set, then replaced by Loading in a separate
                    // update.
                    h0 { copy(destination = LoginState.RequireSsoOnWebBrowser(result.intent)) }
                    h0 { copy(destination = LoginState.Loading) }
                }
                is SsoResult.Error -> h0 { copy(destination = LoginState.ShowDialog(message = result.message)) }
            }
            // Runs after either branch, so success and error both end with isLoading false.
            h0 { copy(isLoading = false) }
        }
    }

    fun clearDestination() {
        // Leaves the screen with no pending LoginState; isLoading is untouched.
        h0 { copy(destination = null) }
    }
}
