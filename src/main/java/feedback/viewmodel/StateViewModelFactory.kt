/*
 * Generic Mavericks factory that builds a view model through a creator registered in the feedback
 * component. create looks up the component from the fragment when given a fragment context, and
 * from the activity otherwise, each keyed by the matching user id. It then takes the creator
 * stored under viewModelClass and passes it the state. initialState returns the fixed value given
 * at construction, whatever the context.
 */
package feedback.viewmodel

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

class StateViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    @Suppress("UNCHECKED_CAST")
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val component = when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment = viewModelContext.fragment
                findComponentFromFragment(
                    fragment,
                    FeedbackComponent::class.java,
                    getUserIdFromFragment(fragment),
                    false
                )
            }
            else -> {
                val activity = viewModelContext.activity
                findComponentFromContext(
                    activity,
                    FeedbackComponent::class.java,
                    getUserIdFromActivity(activity),
                    false
                )
            }
        }.let { it as FeedbackComponent }

        val creator = component.viewModelCreators[viewModelClass] as ViewModelCreator<S>?
        return creator?.let { it.create(state) } as VM
    }

    /**
     * The context is not used, so every call returns the same initial state object.
     */
    override fun initialState(viewModelContext: ViewModelContext): S {
        return initialState
    }
}
