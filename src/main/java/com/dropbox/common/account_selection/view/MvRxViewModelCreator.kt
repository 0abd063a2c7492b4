/*
 * Builds the AccountSelectionViewModel through Mavericks when the fragment's lazy view model is
 * first read. The context pairs the fragment's activity with its arguments, and the key is the
 * name of mockRxEntryActualClass, so the same key yields the same instance.
 */
package com.dropbox.common.account_selection.view

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import account.ui.AccountSelectionViewModel
import account.ui.AccountSelectionViewState
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class MvRxViewModelCreator(
    private val fragClass: KClass<*>,
    private val fragment: Fragment,
    private val mockRxEntryActualClass: KClass<*>
) :
    (MavericksStateFactory<AccountSelectionViewModel, AccountSelectionViewState>) -> AccountSelectionViewModel {
    override fun invoke(stateFactory: MavericksStateFactory<AccountSelectionViewModel, AccountSelectionViewState>): AccountSelectionViewModel {
        // The fragment passes AccountSelectionViewModel::class as fragClass, which this cast
        // treats as the view model class; false lets Mavericks create the view model rather than
        // require one to exist.
        @Suppress("UNCHECKED_CAST")
        return MavericksViewModelProvider.get(
            fragClass.java as Class<AccountSelectionViewModel>,
            AccountSelectionViewState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            mockRxEntryActualClass.java.name,
            false,
            stateFactory
        )
    }
}
