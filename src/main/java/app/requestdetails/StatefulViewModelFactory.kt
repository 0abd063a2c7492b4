/*
 * Creates Mavericks view models by finding the SettingsViewModelComponent for the current user and
 * calling the creator registered for the requested class with the state. It is generic over the
 * view model and state types, and always reports the state given to its constructor as the initial
 * state.
 */
package app.requestdetails

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.MavericksViewModel

class StatefulViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // A fragment context resolves the component through the fragment and its user id; any
        // other context goes through the activity.
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> viewModelContext.fragment.findComponentFromFragment(
                SettingsViewModelComponent::class.java,
                getUserIdFromFragment(viewModelContext.fragment),
                false
            )
            else -> viewModelContext.activity.findComponentFromContext(
                SettingsViewModelComponent::class.java,
                getUserIdFromActivity(viewModelContext.activity),
                false
            )
        }

        // The creator map is keyed by the view model class passed to this factory.
        @Suppress("UNCHECKED_CAST")
        return component.viewModelCreators[viewModelClass]?.create(state) as VM
    }

    /**
     * Ignores the context, so every screen built here starts from the same state.
     */
    override fun initialState(viewModelContext: ViewModelContext): S = initialState
}
