package com.dropbox.common.auth.login.trouble

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.launcher.s_2
import D2.o_2
import D2.y
import P3.E_2
import kotlin.reflect.KClass
import app.signin.troubleshooting.TroubleSigningInViewModel

class TroubleViewModelFactory(
    private val kClass: KClass<TroubleSigningInViewModel>,
    private val fragment: Fragment,
    private val viewModelClass: KClass<TroubleSigningInViewModel>,
) : (y) -> TroubleSigningInViewModel {
    /**
     * Must only be called after the fragment is attached, because requireActivity throws
     * IllegalStateException otherwise.
     */
    override fun invoke(stateFactory: y): TroubleSigningInViewModel {
        val javaClass: Class<out Any> = kClass.java
        val defaultViewModelLifecycleOwner = fragment.requireActivity()
        val defaultViewModelSavedStateRegistryOwner = E_2.d(fragment)
        // The activity, the result of E_2.d and the fragment are passed in this order, matching
        // the parameter names above.
        val fragmentViewModelContext = o_2(
            defaultViewModelLifecycleOwner,
            defaultViewModelSavedStateRegistryOwner,
            fragment,
        )
        return s_2.a(
            viewModelClass,
            javaClass,
            TroubleSigningInViewModel.State::class.java,
            fragmentViewModelContext,
            stateFactory,
            // default-argument mask
            16,
        )
    }
}
