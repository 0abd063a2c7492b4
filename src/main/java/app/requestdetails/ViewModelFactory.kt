package app.requestdetails

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksViewModel

/**
 * Mavericks factory that builds a view model by finding the user's RemindSignersViewModelFactory
 * component and running the creator registered for the requested class. The component is looked up
 * again on each create call. The state Mavericks hands to create goes to the creator. initialState
 * ignores the context and returns the constructor's state, so every view model made through one
 * factory instance starts from the same state.
 */
class ViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val initialState: S, private val viewModelClass: Class<VM>

) : MavericksViewModelFactory<VM, S> {

    /**
     * For FragmentViewModelContext contexts the component is found for the fragment's user, otherwise for the
     * activity's user. The cast throws if the component found has another type.
     */
    private fun getViewModelFactory(viewModelContext: ViewModelContext): RemindSignersViewModelFactory =
        when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(
                    fragment,
                    RemindSignersViewModelFactory::class.java,
                    getUserIdFromFragment(fragment),
                    false
                )
            }
            else -> {
                val activity = viewModelContext.activity
                findComponentFromContext(
                    activity,
                    RemindSignersViewModelFactory::class.java,
                    getUserIdFromActivity(activity),
                    false
                )
            }
        }

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val factory = getViewModelFactory(viewModelContext)
        // as? gives null when no creator is registered for viewModelClass or it has another type.
        // The generic argument S is not checked at runtime.
        @Suppress("UNCHECKED_CAST") val viewModelCreator = factory.viewModelCreators[viewModelClass] as? ViewModelCreator<S>
        return viewModelCreator?.create(state) as VM
    }

    /**
     * The context is ignored, so every context gets the same instance that was passed to the
     * constructor.
     */
    override fun initialState(viewModelContext: ViewModelContext): S = initialState
}
