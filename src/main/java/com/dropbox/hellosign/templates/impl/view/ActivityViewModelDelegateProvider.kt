/*
 * Supplies the lazy delegate behind a Fragment's SignatureSentViewModel property by handing
 * Mavericks' viewModelDelegateFactory the view model class, SignatureSentViewState as state class
 * and the given state factory. The key factory is typeClass wrapped in ClassNameProvider2. The
 * delegate only builds the view model when the property is first read, and the state factory does
 * the actual lookup or creation.
 */
package com.dropbox.hellosign.templates.impl.view

import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider as ViewModelDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import app.viewmodels.SignatureSentViewModel
import app.viewmodels.SignatureSentViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ActivityViewModelDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (MavericksStateFactory<SignatureSentViewModel, SignatureSentViewState>) -> SignatureSentViewModel,
    private val typeClass: KClass<*>
) : ViewModelDelegateProvider<Any, SignatureSentViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<SignatureSentViewModel> {
        // Throws ClassCastException if the delegated property belongs to anything other than a
        // Fragment.
        val frag = thisRef as Fragment
        val stateProviderLambda = stateFactory
        return Mavericks.viewModelDelegateFactory
            .createLazyViewModel(frag, property, viewModelClass, ClassNameProvider2(typeClass), SignatureSentViewState::class, false, stateProviderLambda)
    }
}
