/*
 * Holds the magic link screen state and exposes an interactor that its fragment calls. The
 * companion factory builds each instance from the initial state, taking the interactor from the
 * app component found through the fragment.
 */
package app.auth.magiclink

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.kaiken.runtime.findInjector

class MagicLinkRequestEmailViewModel(
    initialState: MagicLinkFinishLoginViewState,
    internal val interactor: MagicLinkInteractor
) : MavericksViewModel<MagicLinkFinishLoginViewState>(initialState) {

    // Clears the pending destination, keeping the messages.
    fun resetState() = setState { copy(destination = null) }

    companion object : ViewModelFactory<MagicLinkRequestEmailViewModel, MagicLinkFinishLoginViewState> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: MagicLinkFinishLoginViewState): MagicLinkRequestEmailViewModel {
            // The cast needs a fragment-created view model; any other context type makes it throw
            // ClassCastException.
            val component = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AppComponent>()
            return MagicLinkRequestEmailViewModel(state, component.settingsStore)
        }
    }
}
