package com.dropbox.common.auth.login.sso

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.launcher.s_2
import D2.o_2
import D2.y
import P3.E_2
import kotlin.reflect.KClass
import sso2.SsoViewModel
import sso2.SsoViewState

class SsoViewModelFactory(
    private val clazz: KClass<SsoViewModel>,
    private val fragment: Fragment,
    private val viewModelClass: KClass<SsoViewModel>,
) : (y) -> SsoViewModel {
    /**
     * Must only run while the fragment is attached, because requireActivity throws
     * IllegalStateException otherwise.
     */
    override fun invoke(stateFactory: y): SsoViewModel {
        val viewClass = clazz.java
        val activity = fragment.requireActivity()
        val owner = E_2.d(fragment)
        val argsBundle = o_2(activity, owner, fragment)
        // Both class arguments come from the same KClass in the shown callers.
        return s_2.a(
            viewModelClass,
            viewClass,
            SsoViewState::class.java,
            argsBundle,
            stateFactory,
            // default-argument mask
            16,
        )
    }
}
