/*
 * Builds Mavericks view models by finding a TakeDocPhotoViewModel2 component for the current user
 * and calling the creator registered for the requested class. create picks the lookup route from
 * the context type, then hands the state to that creator. initialState ignores the context and
 * returns the state given to the constructor.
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

class TakeDocPhotoViewModelFactory<VM : MavericksViewModel<S>, S : ScreenState>(
  private val initialState: S,
  private val viewModelClass: Class<VM>

) : ViewModelFactory<VM, S> {

  override fun create(
    viewModelContext: ViewModelContext,
    state: S
  ): VM {
    // A fragment context resolves the component and user id from the fragment. Any other context
    // uses its activity. Both routes pass hasToBeScoped = false.
    val component: TakeDocPhotoViewModel2 = if (viewModelContext is FragmentViewModelContext) {
      val fragment = viewModelContext.fragment
      fragment.findComponentFromFragment(
        componentClass = TakeDocPhotoViewModel2::class.java,
        userId = getUserIdFromFragment(fragment),
        hasToBeScoped = false
      )
    } else {
      val activity = viewModelContext.activity
      activity.findComponentFromContext(
        componentClass = TakeDocPhotoViewModel2::class.java,
        userId = getUserIdFromActivity(activity),
        hasToBeScoped = false
      )
    }
    // The creator map is keyed by view-model class, so viewModelClass must be registered in the
    // component. Kotlin does not check the cast of the result to VM.
    @Suppress("UNCHECKED_CAST")
    return component.viewModelCreators[viewModelClass]?.create(state) as VM
  }

  /**
   * Returns the same constructor-supplied instance for every context.
   */
  override fun initialState(viewModelContext: ViewModelContext): S {
    return initialState
  }
}
