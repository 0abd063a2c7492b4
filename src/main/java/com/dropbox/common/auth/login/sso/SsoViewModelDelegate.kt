/*
 * Turns a property delegation on a fragment into a lazy SsoViewModel by handing the view model
 * class, a class-name key provider, the state class and the factory to the Mavericks delegate
 * factory.
 */
package com.dropbox.common.auth.login.sso

import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import sso2.SsoViewModel
import sso2.ViewState as SsoViewState

/*
  Provides the lazily created SsoViewModel of the fragment it is delegated from.
*/
class SsoViewModelDelegate(
    private val clazz: KClass<SsoViewModel>,
    private val factory: (MavericksStateFactory<SsoViewModel, SsoViewState>) -> SsoViewModel,
    private val keyClass: KClass<SsoViewModel>,
) : MavericksDelegateProvider<Any, SsoViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>,
    ): Lazy<SsoViewModel> {
        // The cast throws ClassCastException when the delegated property is not on a Fragment.
        val fragment = thisRef as Fragment
        // false lets the model be created when none exists yet under the key.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                fragment,
                property,
                clazz,
                SsoClassNameProvider(keyClass),
                SsoViewState::class,
                false,
                factory,
            )
    }
}
