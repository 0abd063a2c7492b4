/*
 * Generic Mavericks factory that builds a view model by finding the current user's
 * SelectSignersViewModelScope component and calling the creator registered for the requested
 * class. The initial state is fixed when the factory is constructed and returned unchanged for
 * every context.
 */
package signature.viewmodel

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.MavericksViewModel

class SelectSignersViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>,
) : ViewModelFactory<VM, S> {

    /**
     * The component lookup gets the user id from the same fragment or activity and passes
     * hasToBeScoped as false.
     */
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // Resolve the user's component through the fragment when there is one, otherwise through the activity
        val factory = if (viewModelContext is FragmentViewModelContext) {
            val fragment = viewModelContext.fragment
            fragment.findComponentFromFragment(
                componentClass = SelectSignersViewModelScope::class.java,
                userId = getUserIdFromFragment(fragment),
                hasToBeScoped = false
            )
        } else {
            val activity = viewModelContext.activity
            activity.findComponentFromContext(
                componentClass = SelectSignersViewModelScope::class.java,
                userId = getUserIdFromActivity(activity),
                hasToBeScoped = false
            )
        }

        // The creator is looked up by the exact class given at construction and receives the state
        // Mavericks supplies, not the stored initialState.
        @Suppress("UNCHECKED_CAST")
        return factory.viewModelCreators[viewModelClass]?.create(state) as VM
    }

    /**
     * Ignores the context, so every screen starts from the state passed to the constructor.
     */
    override fun initialState(viewModelContext: ViewModelContext) = initialState
}
