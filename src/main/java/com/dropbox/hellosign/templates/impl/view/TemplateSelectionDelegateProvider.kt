/*
 * Supplies the lazy delegate behind a Fragment's TemplateSelectionViewModel property. The view
 * model class, key factory, TemplateSelectionViewState and state factory go to Mavericks'
 * viewModelDelegateFactory, which defers the work until first read. The supplied stateFactory then
 * looks up or creates the instance when that read happens.
 */
package com.dropbox.hellosign.templates.impl.view

import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel
import com.airbnb.mvrx.MavericksDelegateProvider as ViewModelDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import app.viewmodels.TemplateSelectionViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Delegate provider for TemplateSelectionViewModel; typeClass is wrapped in
 * ClassNameProvider to form the lookup key.
 */
class TemplateSelectionDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (MavericksStateFactory<TemplateSelectionViewModel, TemplateSelectionViewState>) -> TemplateSelectionViewModel,
    private val typeClass: KClass<*>
) : ViewModelDelegateProvider<Any, TemplateSelectionViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<TemplateSelectionViewModel> {
        // Throws ClassCastException when the delegated property is not declared on a Fragment.
        val frag = thisRef as Fragment
        return Mavericks.viewModelDelegateFactory
            .createLazyViewModel(frag, property, viewModelClass, ClassNameProvider(typeClass), TemplateSelectionViewState::class, false, stateFactory)
    }
}
