/*
 * Builds the merge-fields view model by finding the MergeFieldsComponent for a user id and asking
 * its creator map for the requested class. initialState and create work independently: the state
 * comes from the constructor, and the instance comes from the component.
 */
package app.viewmodels

import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

/**
 * This class is provided to view models that require access to their dependency graph.
 */
class MergeFieldsViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : MavericksViewModelFactory<VM, S> {

    /**
     * Returns the same constructor-supplied state for every context.
     */
    override fun initialState(viewModelContext: ViewModelContext): S = initialState

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // A fragment context searches from the fragment and any other context searches from the
        // activity; each passes its matching user id.
        val componentMap = if (viewModelContext is FragmentViewModelContext) {
            with(viewModelContext.fragment) {
                findComponentFromFragment<MergeFieldsComponent>(MergeFieldsComponent::class.java, getUserIdFromFragment(), false)
            }
        } else {
            with(viewModelContext.activity) {
                findComponentFromContext<MergeFieldsComponent>(MergeFieldsComponent::class.java, getUserIdFromActivity(), false)
            }
        }
        // The creator is keyed by the exact class given to the constructor, and its result is cast
        // to VM unchecked.
        return componentMap.viewModelCreators[viewModelClass]?.create(state) as VM
    }
}
