package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import fragmentargs.getMavericksArg
import com.airbnb.mvrx.FragmentViewModelContext
import app.flow2.StateProvider
import app.viewmodels.TemplateSelectionViewState
import kotlin.reflect.KClass

/**
 * Creates a fragment-scoped view model whose state type is fixed to TemplateSelectionViewState.
 */
class TemplateSelectionStateFactory(private val viewModelClass: KClass<*>,
                                    private val fragment: Fragment,
                                    private val keyClass: KClass<*>) : (StateProvider) -> Any {
    override fun invoke(stateFactory: StateProvider): Any {
        val clazz = viewModelClass.java

        // requireActivity throws if the fragment is not attached to an activity at invoke time.
        val ctx = FragmentViewModelContext(
            fragment.requireActivity(),
            mvrxArg = fragment.getMavericksArg(),
            fragment = fragment
        )

        return MavericksViewModelProvider.get(
            clazz,
            TemplateSelectionViewState::class.java,
            ctx,
            keyClass.java.name,
            false,
            stateFactory
        )
    }
}
