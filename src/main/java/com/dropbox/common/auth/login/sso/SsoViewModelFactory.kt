/*
 * Builds or fetches the SsoViewModel for a fragment when Mavericks first needs it. It wraps the
 * activity, the fragment's Mavericks arguments and the fragment in a FragmentViewModelContext. It
 * then asks MavericksViewModelProvider for the model stored under the class's Java name, creating
 * it from the given state factory if absent.
 */
package com.dropbox.common.auth.login.sso

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import sso2.SsoViewModel
import sso2.ViewState as SsoViewState

class SsoViewModelFactory(
    private val clazz: KClass<SsoViewModel>,
    private val fragment: Fragment,
    private val viewModelClass: KClass<SsoViewModel>,
) : (MavericksStateFactory<SsoViewModel, SsoViewState>) -> SsoViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<SsoViewModel, SsoViewState>): SsoViewModel {
        val viewClass = clazz.java
        // Throws IllegalStateException if the fragment is not attached.
        val activity = fragment.requireActivity()
        val owner = fragment._fragmentArgsProvider()
        val argsBundle = FragmentViewModelContext(activity, owner, fragment)
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            SsoViewState::class.java,
            argsBundle,
            viewClass.name,
            false,
            stateFactory,
        )
    }
}
