/*
 * Drives the trouble-signing-in dialog. Its state holds a title resource and the LoginState
 * destination the UI should navigate to. Each option the user selects is turned into a
 * destination, and analytics are logged along the way. The factory reads the magic-link flag and
 * the logger from the AppComponent found through the hosting fragment's injector, so it works only
 * when it is created from a fragment context.
 */
package app.signin.troubleshooting

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import app.resources4.AppComponent
import app.resources4.AuthResourceIds
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.navigation.LoginState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector

class TroubleSigningInViewModel(
    initialState: TroubleSigningInViewModel.ViewState,
    isMagicLinkEnabled: Boolean,
    private var troubleSigningInLogger: TroubleSigningInLogger
) : MavericksViewModel<TroubleSigningInViewModel.ViewState>(initialState) {

    private val magicLinkEnabled = isMagicLinkEnabled

    /**
     * Resource id of the options list. It is chosen by the magic-link flag fixed at construction,
     * so it stays the same for the life of the view model.
     */
    val optionsTitle: Int
        get() =
            when {
                magicLinkEnabled ->
                    AuthResourceIds.auth_trouble_signing_in_options
                else ->
                    AuthResourceIds.auth_trouble_signing_in_without_magic_options
            }

    /**
     * Sets a password-reset destination for the given email without logging any analytics.
     */
    fun showEmailDestination(email: String) {
        setState {
            copy(destination = LoginState.PasswordReset(email))
        }
    }

    /**
     * Maps the selected position to a destination: 0 gives password reset, 1 logs the phone option
     * and gives RequiresSso(""), and 2 logs the secondary option and dismisses. Any other index
     * changes nothing.
     */
    fun onOptionSelected(index: Int, email: String) {
        when (index) {
            0 -> {
                showEmailDestination(email)
            }

            1 -> {
                troubleSigningInLogger.logPhoneOption()
                setState { copy(destination = LoginState.RequiresSso("")) }
            }

            2 -> {
                troubleSigningInLogger.logSecondaryOption()
                setState { copy(destination = LoginState.Dismissed) }
            }
        }
    }

    fun onHelpClicked() {
        troubleSigningInLogger.logHelpOpened()
    }

    /**
     * A null destination means no navigation is pending. The title defaults to the
     * trouble-signing-in title string.
     */
    data class ViewState(
        val title: Int = Strings.auth_trouble_signing_in_title,
        val destination: LoginState? = null
    ) : MavericksState {
    }

    companion object Factory : MavericksViewModelFactory<TroubleSigningInViewModel, ViewState> {

        override fun create(viewModelContext: ViewModelContext, state: ViewState): TroubleSigningInViewModel {
            // Both casts throw if the context is not a FragmentViewModelContext or the injector
            // found is not an AppComponent.
            val viewModelComponent =
                (viewModelContext as FragmentViewModelContext).fragment.findInjector() as AppComponent
            // The logger is the component's paymentService, so that property's type must implement
            // TroubleSigningInLogger.
            return TroubleSigningInViewModel(
                state,
                isMagicLinkEnabled = viewModelComponent.storageService.isMagicLinkEnabled,
                troubleSigningInLogger = viewModelComponent.paymentService
            )
        }
    }
}
