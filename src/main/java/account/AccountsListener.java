/*
 * Closes the owning AccountKeyStore whenever the device account list changes.
 */
package account;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

public final class AccountsListener implements OnAccountsUpdateListener {
    public final AccountKeyStore owner;

    public AccountsListener(AccountKeyStore owner) {
        this.owner = owner;
    }

    /**
     * The account array is never read, so every update leads to the same close call.
     */
    @Override
    public final void onAccountsUpdated(Account[] param) {
        // Notifies the store when the device accounts change
        owner.close();
    }
}
