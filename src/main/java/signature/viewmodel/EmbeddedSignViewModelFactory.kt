/*
 * Builds Mavericks view models by asking a dependency component for a registered creator instead
 * of calling a constructor. The component is found from the fragment when the context is
 * fragment-scoped and from the activity otherwise, each time for the signed-in user's id. The
 * creator is then picked by the view model class passed in and given the state, while the initial
 * state is fixed when the factory is made.
 */
package signature.viewmodel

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

class EmbeddedSignViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>,
) : MavericksViewModelFactory<VM, S> {

    override fun create(
        viewModelContext: ViewModelContext,
        state: S,
    ): VM {
        // The lookup asks for a TakeDocPhotoViewModelHost component whatever view model class this
        // factory was built for.
        val component =
            if (viewModelContext is FragmentViewModelContext) {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(
                    fragment,
                    TakeDocPhotoViewModelHost::class.java,
                    getUserIdFromFragment(fragment),
                    false
                )
            } else {
                val activity = viewModelContext.activity
                findComponentFromContext(
                    activity,
                    TakeDocPhotoViewModelHost::class.java,
                    getUserIdFromActivity(activity),
                    false
                )
            }
        // Creators are keyed by class, so the viewModelClass given at construction chooses which
        // creator receives the initial or restored state.
        val creator = component.viewModelCreators[viewModelClass] as ViewModelCreator<S>?
        return creator?.create(state) as VM
    }

    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
