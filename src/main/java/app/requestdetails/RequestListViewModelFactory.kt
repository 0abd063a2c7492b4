/*
 * A Mavericks factory that builds view models through a dependency component. It finds the
 * RequestListViewModelHost for the current user, from the fragment for fragment contexts and from
 * the activity otherwise. It then calls the creator registered under the view model class. The
 * initial state is fixed when the factory is constructed.
 */
package app.requestdetails

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.MavericksViewModel

class RequestListViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
    private val initialState: S,
    private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

    override fun create(
        viewModelContext: ViewModelContext,
        state: S
    ): VM {
        // Fragment contexts resolve the component and the user id from the fragment; all other
        // contexts use the activity.
        val componentHost: RequestListViewModelHost = when (viewModelContext) {
            is FragmentViewModelContext -> {
                val fragment: Fragment = viewModelContext.fragment
                fragment.findComponentFromFragment(
                    RequestListViewModelHost::class.java,
                    fragment.getUserIdFromFragment(),
                    false
                )
            }
            else -> {
                val activity: ComponentActivity = viewModelContext.activity
                activity.findComponentFromContext(
                    RequestListViewModelHost::class.java,
                    activity.getUserIdFromActivity(),
                    false
                )
            }
        }
        // The creator is looked up by the exact class given at construction and receives the state
        // that Mavericks passes in.
        return componentHost.viewModelCreators[viewModelClass]?.create(state) as VM
    }

    override fun initialState(
        viewModelContext: ViewModelContext
    ): S = initialState
}
