/*
 * Looks up or creates a SignatureSentViewModel when Mavericks calls this with a state factory. It
 * builds a FragmentViewModelContext from the fragment's activity, its arguments and the fragment
 * itself, and uses keyClass's fully qualified name as the key. SignatureSentFragment passes the
 * view model class as keyClass, so the key is that class's name.
 */
package com.dropbox.hellosign.templates.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import app.viewmodels.SignatureSentViewModel
import app.viewmodels.SignatureSentViewState
import kotlin.reflect.KClass

class ActivityViewModelStateFactory(private val viewModelClass: KClass<*>,
                                    private val fragment: Fragment,
                                    private val keyClass: KClass<*>) : (MavericksStateFactory<SignatureSentViewModel, SignatureSentViewState>) -> SignatureSentViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<SignatureSentViewModel, SignatureSentViewState>): SignatureSentViewModel {
        // Unchecked: a viewModelClass that is not SignatureSentViewModel passes here and only
        // fails later.
        @Suppress("UNCHECKED_CAST") val clazz = viewModelClass.java as Class<SignatureSentViewModel>

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run after onAttach.
        val ctx = FragmentViewModelContext(
            fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment
        )

        // The key string picks which stored view model is returned; calls with the same key in the
        // same context get the same instance.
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
