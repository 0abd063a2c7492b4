/*
 * Mavericks factory that builds view models through the creator map of the request details
 * component. It finds the component from the fragment or the activity, together with the current
 * user id. The initial state is fixed at construction.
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

class RequestDetailsViewModelProvider<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    /**
     * Fragment contexts resolve the component and user id from the fragment; every other context
     * uses the activity. The creator is chosen by viewModelClass, and the result is cast to VM.
     */
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        return when (viewModelContext) {
            is FragmentViewModelContext -> viewModelContext.fragment.findComponentFromFragment(
                RequestDetailsComponent::class.java, viewModelContext.fragment.getUserIdFromFragment(), false
            ).viewModelCreators[viewModelClass]?.create(state)
            else -> viewModelContext.activity.findComponentFromContext(
                RequestDetailsComponent::class.java, viewModelContext.activity.getUserIdFromActivity(), false
            ).viewModelCreators[viewModelClass]?.create(state)
        } as VM
    }

    /**
     * Ignores the context and always returns the state given to the constructor.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
