/*
 * Creates a Mavericks view model through dependency lookup. It finds the add-signers component for
 * the current fragment or activity, keyed by that host's user id, then asks the component's
 * creator map for the requested view model class. The initial state is fixed when the factory is
 * built.
 */
package app.viewmodels

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.MavericksViewModel

internal class AddSignersViewModelFactory <VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // A fragment context resolves through the fragment and its user id. Any other context
        // falls back to the hosting activity.
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(fragment, AddSignersComponent::class.java, getUserIdFromFragment(fragment), false)
            }
            else -> {
                val activity = viewModelContext.activity
                findComponentFromContext(activity, AddSignersComponent::class.java, getUserIdFromActivity(activity), false)
            }
        }

        // The creator map must hold an entry for viewModelClass. The given state goes straight to
        // that creator.
        val viewModelCreator = component.viewModelCreators[viewModelClass]
        return viewModelCreator?.create(state) as VM
    }

    /**
     * Ignores the context and returns the same instance on every call.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
