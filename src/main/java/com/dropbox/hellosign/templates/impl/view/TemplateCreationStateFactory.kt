/*
 * Looks up or creates a TemplateCreationViewModel when Mavericks calls this with a state factory.
 * It builds an ActivityViewModelContext from the fragment's activity and arguments, so the
 * instance is held at activity level. Any fragment in that activity asking with the same key gets
 * the same view model. The key is computed by calling keyFactory on each invocation.
 */
package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import app.viewmodels.TemplateCreationViewModel
import com.airbnb.mvrx.MavericksViewModelProvider as ViewModelCreator
import app.viewmodels.TemplateCreationViewState
import kotlin.reflect.KClass

class TemplateCreationStateFactory(private val viewModelClass: KClass<*>,
                                   private val fragment: Fragment,
                                   private val keyFactory: () -> String) : (MavericksStateFactory<TemplateCreationViewModel, TemplateCreationViewState>) -> TemplateCreationViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<TemplateCreationViewModel, TemplateCreationViewState>): TemplateCreationViewModel {
        // Unchecked: a mismatched viewModelClass is not caught here.
        @Suppress("UNCHECKED_CAST") val clazz = viewModelClass.java as Class<TemplateCreationViewModel>

        // requireActivity throws if the fragment is detached; the fragment still supplies the
        // arguments even though the scope is the activity.
        val ctx = ActivityViewModelContext(
            fragment.requireActivity(),
            fragment._fragmentArgsProvider()
        )

        // The key from keyFactory, for example ViewModelNameProvider's class name, selects the
        // stored instance.
        return ViewModelCreator.get(
            clazz,
            TemplateCreationViewState::class.java,
            ctx,
            keyFactory(),
            initialStateFactory = stateFactory
        )
    }
}
