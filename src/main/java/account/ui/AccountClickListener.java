/*
 * Click handler for one account row: it holds the fragment and the account given at construction,
 * and on a click asks the fragment's view model to select that account.
 */
package account.ui;

import android.view.View;

import account.maker.MasterAccount;

import com.dropbox.common.account_selection.view.AccountSelectionFragment;

public final class AccountClickListener implements View.OnClickListener {
    public final MasterAccount account;
    public final AccountSelectionFragment fragment;

    public AccountClickListener(AccountSelectionFragment accountSelectionFragment, MasterAccount masterAccount) {
        this.fragment = accountSelectionFragment;
        this.account = masterAccount;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment accountSelectionFragment = this.fragment;
        MasterAccount masterAccount = this.account;
        // The view model is looked up when the click happens, so whichever one the fragment holds
        // then is used.
        accountSelectionFragment.getViewModel().selectAccount(masterAccount);
    }
}
