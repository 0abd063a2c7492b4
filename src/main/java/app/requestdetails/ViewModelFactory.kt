package app.requestdetails

import D2.N_2
import D2.c0_2
import D2.o_2
import D2.x_2
import app.session.findComponentFromContext
import app.session.findComponentFromFragment
import app.session.getUserIdFromActivity
import app.session.getUserIdFromFragment
import client.ViewModelCreator
import com.airbnb.mvrx.l_2

class ViewModelFactory<VM : l_2<S>, S : x_2>(
    private val initialState: S, private val viewModelClass: Class<VM>

) : N_2<VM, S> {

    /**
     * For o_2 contexts the component is found for the fragment's user, otherwise for the
     * activity's user. The cast throws if the component found has another type.
     */
    private fun getViewModelFactory(viewModelContext: c0_2): RemindSignersViewModelFactory =
        when (viewModelContext) {
            is o_2 -> {
                val fragment = viewModelContext.f()
                findComponentFromFragment(
                    fragment,
                    RemindSignersViewModelFactory::class.java,
                    getUserIdFromFragment(fragment),
                    false
                ) as RemindSignersViewModelFactory
            }
            else -> {
                val activity = viewModelContext.a()
                findComponentFromContext(
                    activity,
                    RemindSignersViewModelFactory::class.java,
                    getUserIdFromActivity(activity),
                    false
                ) as RemindSignersViewModelFactory
            }
        }

    override fun create(viewModelContext: c0_2, state: S): VM {
        val factory = getViewModelFactory(viewModelContext)
        // The creator is looked up by the exact class given to the constructor.
        @Suppress("UNCHECKED_CAST") val viewModelCreator = factory.viewModelCreators[viewModelClass] as? ViewModelCreator<VM, S>
        return viewModelCreator?.create(state) as VM
    }

    /**
     * Always returns the constructor's state, whatever the context.
     */
    override fun initialState(viewModelContext: c0_2): S = initialState
}
