/*
 * Lets the fragment declare its view model with by: provideDelegate returns a Mavericks lazy view
 * model keyed through ClassNameProvider and built by MvRxViewModelCreator on first access.
 */
package com.dropbox.common.account_selection.view

import com.airbnb.mvrx.MavericksDelegateProvider
import account.ui.AccountSelectionViewModel
import account.ui.AccountSelectionViewState
import com.airbnb.mvrx.Mavericks
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class ViewModelDelegateProvider(
    private val fragClass: KClass<*>,
    private val mvRxViewModelCreator: MvRxViewModelCreator,
    private val mockRxEntryActualClass: KClass<*>
) : MavericksDelegateProvider<Any, AccountSelectionViewModel>() {
    override operator fun provideDelegate(
        thisRef: Any,
        property: KProperty<*>
    ): Lazy<AccountSelectionViewModel> {
        // The cast requires the delegated property to live in a Fragment; any other owner throws
        // ClassCastException.
        val fragment = thisRef as Fragment
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            fragment,
            property,
            fragClass,
            ClassNameProvider(mockRxEntryActualClass),
            AccountSelectionViewState::class,
            false,
            mvRxViewModelCreator
        )
    }
}
