package com.dropbox.hellosign.templates.impl.view

import androidx.camera.core.ViewModelDelegateBuilder
import androidx.fragment.app.Fragment
import com.dropbox.hellosign.templates.impl.view.ViewModelDelegateProvider
import app.flow2.StateProvider
import app.viewmodels.TemplateCreationViewModel
import app.viewmodels.TemplateCreationViewState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Delegate provider for TemplateCreationViewModel; the key is supplied by a function rather than a
 * class.
 */
class TemplateCreationDelegateProvider(
    private val viewModelClass: KClass<*>,
    private val stateFactory: (StateProvider) -> Any,
    private val keyFactory: () -> String
) : ViewModelDelegateProvider<Any, TemplateCreationViewModel>() {
    override fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<TemplateCreationViewModel> {
        // Throws ClassCastException when the delegating property is not declared in a Fragment.
        val frag = thisRef as Fragment
        return ViewModelDelegateBuilder.forProperty("thisRef", frag, "property", property)
            .createLazy(frag, property, viewModelClass, KeyProvider(keyFactory), TemplateCreationViewState::class, stateFactory)
    }
}
