/*
 * Creates template-selection view models. It resolves the component registered under
 * TemplateViewModelContract from the current fragment, or else from the activity, along with that
 * host's user id. It then asks that component for the creator of the requested class. The first
 * state is the one fixed at construction.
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

internal class TemplateSelectionViewModelFactory <VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // Fragment contexts resolve through the fragment and its user id. All other contexts go
        // through the activity.
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(fragment, TemplateViewModelContract::class.java, getUserIdFromFragment(fragment), false)
            }
            else -> {
                val activity = viewModelContext.activity
                findComponentFromContext(activity, TemplateViewModelContract::class.java, getUserIdFromActivity(activity), false)
            }
        }

        // The creator map is keyed by view model class, so viewModelClass must have an entry
        // there.
        val viewModelCreator = component.viewModelCreators[viewModelClass]
        return viewModelCreator?.create(state) as VM
    }

    /**
     * Returns the stored initial state whatever the context.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
