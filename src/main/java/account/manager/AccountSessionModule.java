package account.manager;

import inject.InstanceFactory;
import app.inject.LazyScopedProvider;
import app.crashreport.LockedAccountManagerFactory;
import android.accounts.AccountManager;
import javax.inject.Provider;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out one session provider built around one account-manager provider and one lock provider.
 */
final class AccountSessionModule implements AccountSessionProvider {
    private InstanceFactory accountManagerProvider;
    private Provider<ReentrantLock> lockProvider;
    private Provider<LockedAccountManager> sessionProvider;

    AccountSessionModule(AccountManager accountManager) {
        this.accountManagerProvider = InstanceFactory.create(accountManager);
        // LockFactory.get returns a new lock on every call, so any sharing of one lock across
        // sessions rests on this LazyScopedProvider wrapper.
        this.lockProvider = LazyScopedProvider.of(account.manager.LockFactory.InstanceHolder.getInstance());
        this.sessionProvider = LazyScopedProvider.of(new LockedAccountManagerFactory(this.accountManagerProvider, this.lockProvider, 1));
    }

    @Override // account.manager.AccountSessionProvider
    public final AccountStore getSession() {
        return this.sessionProvider.get();
    }
}
