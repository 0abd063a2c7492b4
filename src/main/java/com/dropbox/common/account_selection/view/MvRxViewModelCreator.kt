package com.dropbox.common.account_selection.view

import D2.o_2
import D2.y
import P3.E_2
import account.ui.AccountSelectionViewModel
import account.ui.AccountSelectionViewState
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.launcher.s_2
import kotlin.reflect.KClass

/**
 * Builds the view model from the given state factory, tied to the fragment's activity and the
 * fragment itself.
 */
internal class MvRxViewModelCreator(
    private val fragClass: KClass<*>,
    private val fragment: Fragment,
    private val mockRxEntryActualClass: KClass<*>
) :
    (y) -> AccountSelectionViewModel {
    /**
     * requireActivity throws before attach, so the view model must first be read while the
     * fragment is attached.
     */
    override fun invoke(stateFactory: y): AccountSelectionViewModel {
        return s_2.a(
            mockRxEntryActualClass,
            fragClass.java,
            AccountSelectionViewState::class.java,
            o_2(
                fragment.requireActivity(),
                E_2.d(fragment),
                fragment
            ),
            stateFactory,
            16
        )
    }
}
