package com.dropbox.common.account_selection.view

import account.ui.AccountClickListener
import account.ui.AccountRowModel
import account.ui.AccountSelectionViewState
import com.airbnb.epoxy.EpoxyController

/**
 * Build a model for each account, when adding each account row,
 * it checks if the current one is supposed to be checked,
 * and then sets whether the row is checked or not.
 */
internal class AccountRowsBuilder(
    private val controller: EpoxyController,
    private val fragment: AccountSelectionFragment
) :
    (AccountSelectionViewState) -> Unit {
    /**
     * Adds one row per master account, keyed by its id so the controller can diff rows; no
     * accounts means no rows. A row is checked only when a selected account exists and equals it.
     */
    override fun invoke(state: AccountSelectionViewState) {
        state.masterAccounts.forEach {
            controller.add(
                AccountRowModel()
                    .setDisplayName(it.displayName)
                    .setEmail(it.email)
                    .setAvatarContent(it.displayName)
                    .setChecked(
                        state.selectedMasterAccount != null && state.selectedMasterAccount == it
                    )
                    .setClickListener2(AccountClickListener(fragment, it))
                    .id(it.userId.hashCode().toLong())
            )
        }
    }
}
