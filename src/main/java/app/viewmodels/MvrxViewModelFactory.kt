/*
 * Builds Mavericks view models by fetching a creator for the requested class from a component.
 * create finds that component through the fragment when the context is a fragment context, and
 * through the activity otherwise, passing the user id read from that same host. The creator is
 * then looked up by viewModelClass and given the incoming state.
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
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksViewModel

/**
 * An implementation of [ViewModelFactory] used to create any long-lived [com.airbnb.mvrx.MavericksViewModel] instances
 */
class MvrxViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    /**
     * Attempt to create a [VM] using the provided [S]
     *
     * Obtains the necessary [ViewModelCreator] from a component based on the [ViewModelContext].
     */
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val viewModelCreatorMap = if (viewModelContext is FragmentViewModelContext) {
            val fragment = viewModelContext.fragment
            findComponentFromFragment(
                fragment,
                CcViewModel::class.java,
                fragment.getUserIdFromFragment(),
                false
            )
        } else {
            val activity = viewModelContext.activity
            findComponentFromContext(
                activity,
                CcViewModel::class.java,
                activity.getUserIdFromActivity(),
                false
            )
        }

        // A missing entry, or one that is not a ViewModelCreator, gives a null creator here.
        val viewModelCreator = viewModelCreatorMap
            .viewModelCreators[viewModelClass] as? ViewModelCreator<S>

        return viewModelCreator?.create(state) as VM
    }

    /**
     * The context is ignored, so every view model from one factory starts from the same state
     * object, such as CcViewState() for CcEmailsViewModel.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
