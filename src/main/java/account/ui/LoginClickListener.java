/*
 * Click handler for the get-started control: it keeps the fragment and, on each click, calls
 * getStarted() on the fragment's view model.
 */
package account.ui;

import android.view.View;

import com.dropbox.common.account_selection.view.AccountSelectionFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final AccountSelectionFragment fragment;

    public LoginClickListener(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        AccountSelectionFragment.Companion companion = AccountSelectionFragment.Companion;
        AccountSelectionFragment accountSelectionFragment = this.fragment;
        // The view model is looked up when clicked, not when the listener is built.
        accountSelectionFragment.getViewModel().getStarted();
    }
}
