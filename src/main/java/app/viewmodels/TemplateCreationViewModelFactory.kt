/*
 * Creates template-creation view models. It resolves the template-creation component from the
 * current fragment, or else from the activity, along with that host's user id. It then looks up
 * the creator registered for the requested class and hands it the state. The initial state is the
 * one passed in at construction.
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

internal class TemplateCreationViewModelFactory <VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // A FragmentViewModelContext is resolved through its fragment. Every other context is
        // resolved through its activity.
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(fragment, TemplateCreationComponent::class.java, getUserIdFromFragment(fragment), false)
            }
            else -> {
                val activity = viewModelContext.activity
                findComponentFromContext(activity, TemplateCreationComponent::class.java, getUserIdFromActivity(activity), false)
            }
        }

        // The component's creator map must hold viewModelClass. The given state is passed to that
        // creator unchanged.
        val viewModelCreator = component.viewModelCreators[viewModelClass]
        return viewModelCreator?.create(state) as VM
    }

    /**
     * The context plays no part; the same stored state object is returned on every call.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
