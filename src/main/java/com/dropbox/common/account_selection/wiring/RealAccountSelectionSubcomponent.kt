package com.dropbox.common.account_selection.wiring

import account.maker.Account2
import account.maker.AccountDataSource
import account.ui.AccountSelectionViewModel
import account.ui.AccountSelectionViewState
import accountselection.RealAccountSelectionInteractor
import auth.login2.LoginConfig
import client.ViewModelCreator
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.common.account_selection.view.AccountSelectionFragment
import di.EmmHelper

/**
 * The account picker's subcomponent: the fragment gets its login configuration, and the view model
 * picks among the master accounts on the device and converts the chosen one.
 */
class RealAccountSelectionSubcomponent(
    private val accountMaker: AccountDataSource<Account2>,
    private val emmHelper: EmmHelper,
    private val loginConfig: LoginConfig,
) : AccountSelectionSubcomponent {

    override fun onFragmentAttached(fragment: AccountSelectionFragment) {
        fragment.loginConfig = loginConfig
    }

    @Suppress("UNCHECKED_CAST")
    override val viewModelCreators: Map<Class<out MavericksViewModel<*>>, ViewModelCreator<MavericksState>> =
        mapOf(
            AccountSelectionViewModel::class.java to ViewModelCreator<AccountSelectionViewState> { state ->
                AccountSelectionViewModel(state, RealAccountSelectionInteractor(accountMaker, emmHelper))
            } as ViewModelCreator<MavericksState>,
        )
}
