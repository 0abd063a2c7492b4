/*
 * Builds Mavericks view models by looking them up in a per-user dependency component instead of
 * constructing them directly. create picks that component from the hosting fragment when the view
 * model is fragment-scoped, and from the activity otherwise. It then asks the component's
 * viewModelCreators map for the creator registered under viewModelClass and passes it the state.
 * initialState always returns the state given at construction and ignores the context.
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

class AddSignersViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
  private val initialState: S,
  private val viewModelClass:  Class<VM>
): ViewModelFactory<VM, S> {

  override fun create(
    viewModelContext: ViewModelContext,
    state: S
  ): VM {
    val component: ViewModelFactoriesComponent
    // Fragment-scoped requests resolve through the fragment and its user id. Every other context
    // falls back to the activity.
    if (viewModelContext is FragmentViewModelContext) {
      val fragment = viewModelContext.fragment<androidx.fragment.app.Fragment>()
      component = findComponentFromFragment(fragment, ViewModelFactoriesComponent::class.java, getUserIdFromFragment(fragment), false)
    } else {
      val activity = viewModelContext.activity<androidx.activity.ComponentActivity>()
      component = findComponentFromContext(activity, ViewModelFactoriesComponent::class.java, getUserIdFromActivity(activity), false)
    }

    val creator = component.viewModelCreators.get(viewModelClass)
    return creator?.create(state = state) as VM
  }

  override fun initialState(viewModelContext: ViewModelContext): S {
    return initialState
  }
}
