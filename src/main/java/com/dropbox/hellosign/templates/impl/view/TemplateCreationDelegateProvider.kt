/*
 * Supplies the lazy delegate behind a Fragment's TemplateCreationViewModel property by passing
 * Mavericks' viewModelDelegateFactory the view model class, the caller's key factory,
 * TemplateCreationViewState and the state factory. Unlike the class-name wrappers used elsewhere,
 * the key comes straight from the supplied keyFactory.
 */
package com.dropbox.hellosign.templates.impl.view

import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider as ViewModelDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import app.viewmodels.TemplateCreationViewModel
import app.viewmodels.TemplateCreationViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class TemplateCreationDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (MavericksStateFactory<TemplateCreationViewModel, TemplateCreationViewState>) -> TemplateCreationViewModel,
    private val keyFactory: () -> String
) : ViewModelDelegateProvider<Any, TemplateCreationViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<TemplateCreationViewModel> {
        // Throws ClassCastException when the delegated property is not on a Fragment.
        val frag = thisRef as Fragment
        return Mavericks.viewModelDelegateFactory
            .createLazyViewModel(frag, property, viewModelClass, keyFactory, TemplateCreationViewState::class, false, stateFactory)
    }
}
