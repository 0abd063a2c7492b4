package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import fragmentargs.getMavericksArg
import com.airbnb.mvrx.FragmentViewModelContext
import app.flow2.StateProvider
import app.viewmodels.SignatureSentViewState
import kotlin.reflect.KClass

/**
 * Creates a fragment-scoped view model whose state type is always SignatureSentViewState, whatever
 * viewModelClass is.
 */
class ActivityViewModelStateFactory(private val viewModelClass: KClass<*>,
                                    private val fragment: Fragment,
                                    private val keyClass: KClass<*>) : (StateProvider) -> Any {
    override fun invoke(stateFactory: StateProvider): Any {
        val clazz = viewModelClass.java

        // requireActivity throws if the fragment is not attached, so this may only be invoked
        // after onAttach.
        val ctx = FragmentViewModelContext(
            fragment.requireActivity(),
            mvrxArg = fragment.getMavericksArg(),
            fragment = fragment
        )

        return MavericksViewModelProvider.get(
            clazz,
            SignatureSentViewState::class.java,
            ctx,
            keyClass.java.name,
            false,
            stateFactory
        )
    }
}
