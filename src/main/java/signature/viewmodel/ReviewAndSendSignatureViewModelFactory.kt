/*
 * A Mavericks factory that returns the same initial state on every call. It builds each view model
 * by finding the ReviewAndSendSignatureHost component for the hosting fragment or activity and
 * looking up the creator registered under the view model class.
 */
package signature.viewmodel

import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import client.ViewModelCreator
import client.ViewModelCreatorMap
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext

internal class ReviewAndSendSignatureViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
   private val initialState: S,
   private val viewModelClass: Class<VM>,
) : MavericksViewModelFactory<VM, S> {

   /**
    * The user id comes from the same fragment or activity, so the component found belongs to that
    * user's session.
    */
   override fun create(viewModelContext: ViewModelContext, state: S): VM {
      // The view model creators come from the component of the hosting fragment or activity
      val host: ViewModelCreatorMap = if (viewModelContext is FragmentViewModelContext) {
         val fragment = viewModelContext.fragment
         findComponentFromFragment(fragment, ReviewAndSendSignatureHost::class.java, getUserIdFromFragment(fragment), false)
      } else {
         val activity = viewModelContext.activity
         findComponentFromContext(activity, ReviewAndSendSignatureHost::class.java, getUserIdFromActivity(activity), false)
      }

      // The state Mavericks passes in is handed to the creator, which is looked up by the exact
      // viewModelClass key.
      @Suppress("UNCHECKED_CAST")
      return (host.viewModelCreators[viewModelClass] as? ViewModelCreator<S>)?.create(state) as VM
   }

   /**
    * The context is not used; every call returns the instance given to the constructor.
    */
   override fun initialState(viewModelContext: ViewModelContext): S {
      return initialState
   }
}
