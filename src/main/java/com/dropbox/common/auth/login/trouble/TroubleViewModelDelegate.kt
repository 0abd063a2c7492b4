/*
 * Lets TroubleSigningInDialog declare its view model with by. provideDelegate passes the view
 * model class, a class-name key provider, the state class and the given factory to the Mavericks
 * delegate factory, which returns a Lazy that builds the model on first read.
 */
package com.dropbox.common.auth.login.trouble

import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import app.signin.troubleshooting.TroubleSigningInViewModel

/**
 * Provides the lazily created TroubleSigningInViewModel of the dialog it is delegated from.
 */
class TroubleViewModelDelegate(
    private val kClass: KClass<TroubleSigningInViewModel>,
    private val factory: (MavericksStateFactory<TroubleSigningInViewModel, TroubleSigningInViewModel.ViewState>) -> TroubleSigningInViewModel,
    private val keyClass: KClass<TroubleSigningInViewModel>,
) : MavericksDelegateProvider<Any, TroubleSigningInViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>,
    ): Lazy<TroubleSigningInViewModel> {
        // Throws ClassCastException if the delegating object is not a Fragment.
        val fragment = thisRef as Fragment
        // false lets Mavericks create the model when none exists under the key.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                fragment,
                property,
                kClass,
                TroubleClassNameProvider(keyClass),
                TroubleSigningInViewModel.ViewState::class,
                false,
                factory,
            )
    }
}
