/*
 * Generic Mavericks factory with a fixed initial state. It finds a ViewModelHost component for the
 * current user, through either the fragment or the activity, and asks that host's creator for
 * viewModelClass to build the view model from the given state.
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

/**
 * Creates view models through the creators registered in the [ViewModelHost] component
 * of the fragment or activity.
 */
class MvrxViewModelFactory<T : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<T>
) : ViewModelFactory<T, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): T {
        // A fragment context resolves through the fragment and its user id, and any other context
        // resolves through the activity.
        val host = when (viewModelContext) {
            is FragmentViewModelContext -> viewModelContext.let {
                findComponentFromFragment(it.fragment, ViewModelHost::class.java, getUserIdFromFragment(it.fragment), false)
            }
            else -> viewModelContext.let {
                findComponentFromContext(it.activity, ViewModelHost::class.java, getUserIdFromActivity(it.activity), false)
            }
        }
        // The creator is looked up by the exact Class given to the constructor.
        return host.viewModelCreators[viewModelClass]?.create(state) as T
    }

    /**
     * The context is ignored, so every call returns the constructor's state.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }

}
