/*
 * Supplies the Mavericks view-model delegate for RequestDetailsViewModel: provideDelegate casts
 * the owning object to Fragment and asks Mavericks' viewModelDelegateFactory for a lazy view model
 * built with RequestDetailsViewState and the given state factory.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksDelegateProvider
import app.requestdetails.RequestDetailsViewModel
import app.requestdetails.RequestDetailsViewState
import com.airbnb.mvrx.MavericksStateFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class ViewModelDelegateProvider(
    private val viewModelClass: KClass<RequestDetailsViewModel>,
    private val stateFactory: (MavericksStateFactory<RequestDetailsViewModel, RequestDetailsViewState>) -> RequestDetailsViewModel,
    private val kClass: KClass<RequestDetailsViewModel>
) : MavericksDelegateProvider<Any, RequestDetailsViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<RequestDetailsViewModel> {
        // Throws ClassCastException if the delegated property lives on anything other than a
        // Fragment.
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
