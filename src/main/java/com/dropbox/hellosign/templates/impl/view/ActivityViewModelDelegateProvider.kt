package com.dropbox.hellosign.templates.impl.view

import androidx.camera.core.ViewModelDelegateBuilder
import androidx.fragment.app.Fragment
import com.dropbox.hellosign.templates.impl.view.ViewModelDelegateProvider
import app.flow2.StateProvider
import app.viewmodels.SignatureSentViewModel
import app.viewmodels.SignatureSentViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Delegate provider for SignatureSentViewModel properties; typeClass is wrapped in
 * ClassNameProvider2 to form the lookup key.
 */
class ActivityViewModelDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (StateProvider) -> Any,
    private val typeClass: KClass<*>
) : ViewModelDelegateProvider<Any, SignatureSentViewModel>() {
    override fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<SignatureSentViewModel> {
        // The delegate must be declared inside a Fragment, or this cast throws ClassCastException.
        val frag = thisRef as Fragment
        val stateProviderLambda = stateFactory
        return ViewModelDelegateBuilder.forProperty("thisRef", frag, "property", property)
            .createLazy(frag, property, viewModelClass, ClassNameProvider2(typeClass), SignatureSentViewState::class, stateProviderLambda)
    }
}
