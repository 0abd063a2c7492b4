/*
 * Looks up or creates a TemplateSelectionViewModel when Mavericks calls this with a state factory.
 * It builds a FragmentViewModelContext from the fragment's activity, arguments and the fragment,
 * so the view model is tied to that fragment. The key is the fully qualified name of keyClass, so
 * two requests with the same keyClass in the same fragment resolve to one instance.
 */
package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel
import app.viewmodels.TemplateSelectionViewState
import kotlin.reflect.KClass

class TemplateSelectionStateFactory(private val viewModelClass: KClass<*>,
                                    private val fragment: Fragment,
                                    private val keyClass: KClass<*>) : (MavericksStateFactory<TemplateSelectionViewModel, TemplateSelectionViewState>) -> TemplateSelectionViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<TemplateSelectionViewModel, TemplateSelectionViewState>): TemplateSelectionViewModel {
        // Unchecked: a wrong viewModelClass is only detected when the instance is used.
        @Suppress("UNCHECKED_CAST") val clazz = viewModelClass.java as Class<TemplateSelectionViewModel>

        // requireActivity throws IllegalStateException if the fragment is not attached yet.
        val ctx = FragmentViewModelContext(
            fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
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
