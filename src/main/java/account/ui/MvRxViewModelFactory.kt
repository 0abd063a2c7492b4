/*
 * Creates Mavericks view models by finding an AccountSelectionViewModelFactory component for the
 * current user and calling the creator that is registered for the requested view model class.
 * Fragment contexts take the fragment path, and every other context takes the activity path. In
 * both paths the user id is read from the same host that the component is looked up from. The
 * initial state is the instance passed in at construction.
 */
package account.ui

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState as ScreenState
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import com.airbnb.mvrx.MavericksViewModel

internal class MvRxViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
  private val initialState: S,
  private val viewModelClass: Class<VM>,
) : ViewModelFactory<VM, S> {
  override fun create(viewModelContext: ViewModelContext, state: S): VM {
    val component: AccountSelectionViewModelFactory =
          if (viewModelContext is FragmentViewModelContext) {
            val fragment = viewModelContext.fragment
            findComponentFromFragment(fragment, AccountSelectionViewModelFactory::class.java, getUserIdFromFragment(fragment), false)
          } else {
            val activity = viewModelContext.activity
            findComponentFromContext(activity, AccountSelectionViewModelFactory::class.java, getUserIdFromActivity(activity), false)
          }

    // The lookup key is the exact class given at construction, so each view model class needs its
    // own registered entry.
    val creator = component.viewModelCreators[viewModelClass]
    val viewModel = creator?.create(state)
    return viewModel as VM
  }

  override fun initialState(viewModelContext: ViewModelContext): S {
    // The viewModelContext is ignored, and every call returns the same state instance.
    return initialState
  }
}
