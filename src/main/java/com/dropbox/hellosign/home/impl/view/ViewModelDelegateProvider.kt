package com.dropbox.hellosign.home.impl.view

import androidx.fragment.app.Fragment
import delegates.AppScope
import app.requestdetails.RequestDetailsViewModel
import app.requestdetails.RequestDetailsViewState
import app.flow2.StateProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelDelegateProvider(
    private val viewModelClass: KClass<RequestDetailsViewModel>,
    private val stateFactory: (StateProvider) -> Any,
    private val kClass: KClass<RequestDetailsViewModel>
) : AppScope() {
    /**
     * Called once when a property is declared with `by`. It returns a Lazy, so the view model is
     * created on first access.
     */
    operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<RequestDetailsViewModel> {
        // Throws ClassCastException if the owning object is not a Fragment.
        val fragment = thisRef as Fragment
        return com.airbnb.mvrx.Mavericks.viewModelDelegateFactory.createLazyViewModel(
                fragment,
                property,
                viewModelClass,
                ViewModelClassNameProvider(kClass),
                RequestDetailsViewState::class,
                false,
                stateFactory
            )
    }
}
