/*
 * Generic Mavericks view model factory that builds view models from creators held by a per-user
 * component. create finds that component through the fragment when the context is a fragment
 * context, and through the activity otherwise. It then looks up the creator registered for the
 * view model class and calls it with the given state. initialState returns the constructor's value
 * whatever the context.
 */
package auth.viewmodel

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

class LoginViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
  private val initialState: S,
  private val viewModelClass: Class<VM>
) : ViewModelFactory<VM, S> {

  override fun create(viewModelContext: ViewModelContext, state: S): VM {
    // Resolve the component that holds the view model creators for the current user.
    val component =
      if (viewModelContext is FragmentViewModelContext) {
        val fragment = viewModelContext.fragment
        fragment.findComponentFromFragment(
          LoginFactoryComponent::class.java,
          fragment.getUserIdFromFragment(),
          hasToBeScoped = false
        )
      } else {
        val activity = viewModelContext.activity
        activity.findComponentFromContext(
          LoginFactoryComponent::class.java,
          activity.getUserIdFromActivity(),
          hasToBeScoped = false
        )
      }
    // Keyed by the view model class; the safe cast yields null when no creator is registered or
    // the entry has another type.
    val intake =
      component.viewModelCreators[viewModelClass] as? ViewModelCreator<S>
    return intake?.create(state) as VM
  }

  override fun initialState(viewModelContext: ViewModelContext): S = initialState
}
