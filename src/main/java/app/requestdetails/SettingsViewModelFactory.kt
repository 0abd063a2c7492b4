/*
 * Builds Mavericks view models by finding the SettingsStoreOwner component for the current user
 * and calling the creator registered for the requested view model class. The initial state is
 * fixed at construction. create picks the fragment or activity path by context type, then passes
 * the given state into the creator.
 */
package app.requestdetails

import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import client.ViewModelCreator
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

class SettingsViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
  private val initialState: S,
  private val viewModelClass: Class<VM>,
) : MavericksViewModelFactory<VM, S> {

  /**
   * Returns the same constructor-supplied instance for every context.
   */
  override fun initialState(viewModelContext: ViewModelContext): S {
    return initialState
  }

  override fun create(viewModelContext: ViewModelContext, state: S): VM {
    // Fragment contexts resolve the component and user id from the fragment; any other context
    // uses the hosting activity.
    return when (viewModelContext) {
      is FragmentViewModelContext -> {
        val fragment = viewModelContext.fragment
        fragment
          .findComponentFromFragment(
            SettingsStoreOwner::class.java,
            fragment.getUserIdFromFragment(),
            false,
          ).viewModelCreators[viewModelClass] as ViewModelCreator<S>?
      }
      else -> {
        val context = viewModelContext.activity
        context
          .findComponentFromContext(
            SettingsStoreOwner::class.java,
            context.getUserIdFromActivity(),
            false,
          ).viewModelCreators[viewModelClass] as ViewModelCreator<S>?
      }
    }?.create(state) as VM
  }
}
