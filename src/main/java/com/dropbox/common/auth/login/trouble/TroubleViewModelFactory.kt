/*
 * Creates or fetches the TroubleSigningInViewModel when the delegate first reads it. It packs the
 * host activity, the fragment's Mavericks arguments and the fragment into a
 * FragmentViewModelContext. It then asks MavericksViewModelProvider for the model under the
 * class's Java name, building it from stateFactory if none exists.
 */
package com.dropbox.common.auth.login.trouble

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import app.signin.troubleshooting.TroubleSigningInViewModel

class TroubleViewModelFactory(
    private val kClass: KClass<TroubleSigningInViewModel>,
    private val fragment: Fragment,
    private val viewModelClass: KClass<TroubleSigningInViewModel>,
) : (MavericksStateFactory<TroubleSigningInViewModel, TroubleSigningInViewModel.ViewState>) -> TroubleSigningInViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<TroubleSigningInViewModel, TroubleSigningInViewModel.ViewState>): TroubleSigningInViewModel {
        val javaClass: Class<out Any> = kClass.java
        // Holds the host activity; requireActivity throws IllegalStateException when the fragment
        // is detached.
        val defaultViewModelLifecycleOwner = fragment.requireActivity()
        val defaultViewModelSavedStateRegistryOwner = fragment._fragmentArgsProvider()
        // The activity, the fragment's Mavericks arguments and the fragment are passed in this order, matching
        // the parameter names above.
        val fragmentViewModelContext = FragmentViewModelContext(
            defaultViewModelLifecycleOwner,
            defaultViewModelSavedStateRegistryOwner,
            fragment,
        )
        // As the dialog passes one class for both kClass and viewModelClass, the key is
        // TroubleSigningInViewModel's Java class name.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            TroubleSigningInViewModel.ViewState::class.java,
            fragmentViewModelContext,
            javaClass.name,
            false,
            stateFactory,
        )
    }
}
