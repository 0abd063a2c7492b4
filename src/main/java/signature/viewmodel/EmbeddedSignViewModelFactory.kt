package signature.viewmodel

import D2.N_2
import D2.c0_2
import D2.o_2
import D2.x_2
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksViewModel

/**
 * Resolves view models from a component's creator map, keyed by the view model class.
 */
class EmbeddedSignViewModelFactory<VM : MavericksViewModel<S>, S : x_2>(
    private val initialState: S,
    private val viewModelClass: Class<VM>,
) : N_2<VM, S> {

    override fun create(
        viewModelContext: c0_2,
        state: S,
    ): VM {
        // Fragment contexts look up the component from the fragment, and others from the activity.
        // Both lookups use TakeDocPhotoViewModelHost and the user id of that scope.
        val component =
            if (viewModelContext is o_2) {
                val fragment = viewModelContext.f()
                findComponentFromFragment(
                    fragment,
                    TakeDocPhotoViewModelHost::class.java,
                    getUserIdFromFragment(fragment),
                    false
                )
            } else {
                val activity = viewModelContext.a()
                findComponentFromContext(
                    activity,
                    TakeDocPhotoViewModelHost::class.java,
                    getUserIdFromActivity(activity),
                    false
                )
            }
        // Unchecked cast: the map entry for viewModelClass must create a VM from an S.
        val creator = component.viewModelCreatorMap[viewModelClass] as ViewModelCreator<S>?
        return creator?.create(state) as VM
    }

    /**
     * The context is ignored, and the state given at construction is always returned.
     */
    override fun initialState(viewModelContext: c0_2): S {
        return initialState
    }
}
