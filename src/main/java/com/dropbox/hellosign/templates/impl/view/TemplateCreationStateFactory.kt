package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import fragmentargs.getMavericksArg
import mvi.ActivityViewModelContext
import app.flow2.StateProvider
import mvi.ViewModelCreator
import app.viewmodels.TemplateCreationViewState
import kotlin.reflect.KClass

/**
 * Unlike the fragment-scoped factories, this uses an ActivityViewModelContext, and the key comes
 * from keyFactory on each call.
 */
class TemplateCreationStateFactory(private val viewModelClass: KClass<*>,
                                   private val fragment: Fragment,
                                   private val keyFactory: () -> String) : (StateProvider) -> Any {
    override fun invoke(stateFactory: StateProvider): Any {
        val clazz = viewModelClass.java

        // requireActivity throws when the fragment is detached, so invoke only after attach.
        val ctx = ActivityViewModelContext(
            fragment.requireActivity(),
            fragment.getMavericksArg()
        )

        return ViewModelCreator.get(
            clazz,
            TemplateCreationViewState::class.java,
            ctx,
            keyFactory(),
            stateFactory
        )
    }
}
