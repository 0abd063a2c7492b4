package com.dropbox.hellosign.templates.impl.view

import androidx.camera.core.ViewModelDelegateBuilder
import androidx.fragment.app.Fragment
import com.dropbox.hellosign.templates.impl.viewmodel.TemplateSelectionViewModel
import com.dropbox.hellosign.templates.impl.view.ViewModelDelegateProvider
import app.flow2.StateProvider
import app.viewmodels.TemplateSelectionViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Delegate provider for TemplateSelectionViewModel; typeClass is wrapped in
 * SelectionClassNameProvider to form the lookup key.
 */
class TemplateSelectionDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (StateProvider) -> Any,
    private val typeClass: KClass<*>
) : ViewModelDelegateProvider<Any, TemplateSelectionViewModel>() {
    override fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<TemplateSelectionViewModel> {
        // Only Fragment owners are supported; any other owner fails this cast.
        val frag = thisRef as Fragment
        return ViewModelDelegateBuilder.forProperty("thisRef", frag, "property", property)
            .createLazy(frag, property, viewModelClass, SelectionClassNameProvider(typeClass), TemplateSelectionViewState::class, stateFactory)
    }
}
