/*
 * Builds review view models for Mavericks. It finds a ReviewAndSendSignatureComponent through the
 * hosting fragment or activity and that host's user id, then asks it for the creator registered
 * under the view model class. Every view model a single factory builds starts from the one state
 * instance given to its constructor.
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

class ReviewViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<out VM>
) : ViewModelFactory<VM, S> {

    /**
     * A fragment context is resolved through its fragment, and any other context through its
     * activity. The state argument is passed to the creator unchanged.
     */
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val creatorMap =
            if (viewModelContext is FragmentViewModelContext) viewModelContext.fragment.findComponentFromFragment(ReviewAndSendSignatureComponent::class.java, viewModelContext.fragment.getUserIdFromFragment(), false)
            else viewModelContext.activity.findComponentFromContext(ReviewAndSendSignatureComponent::class.java, viewModelContext.activity.getUserIdFromActivity(), false)
        // The lookup uses the exact class given to the constructor, so the component's map must
        // register the creator under that key.
        val createMethod = creatorMap.viewModelCreators[viewModelClass]
        @Suppress("UNCHECKED_CAST") val viewModelInstance: VM = createMethod?.create(state) as VM
        return viewModelInstance
    }

    /**
     * Ignores the context and always returns the instance given to the constructor.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return this.initialState
    }
}
