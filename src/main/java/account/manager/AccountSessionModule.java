package account.manager;

import inject.InstanceFactory;
import inject.SingletonProvider;
import app.crashreport.LockedAccountManagerFactory;
import android.accounts.AccountManager;
import providers.DependencyProvider;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out one session provider built around one account-manager provider and one lock provider.
 */
final class AccountSessionModule implements ConversionResult {
    private InstanceFactory accountManagerProvider;
    private DependencyProvider<ReentrantLock> lockProvider;
    private DependencyProvider<LockedAccountManager> sessionProvider;

    AccountSessionModule(AccountManager accountManager) {
        this.accountManagerProvider = InstanceFactory.create(accountManager);
        // LockFactory.get returns a new lock on every call, so any sharing of one lock across
        // sessions rests on this SingletonProvider wrapper.
        this.lockProvider = SingletonProvider.of(account.manager.LockFactory.InstanceHolder.getInstance());
        this.sessionProvider = SingletonProvider.of(new LockedAccountManagerFactory(this.accountManagerProvider, this.lockProvider, 1));
    }

    @Override // account.manager.ConversionResult
    public final AuthStateSource getSession() {
        return this.sessionProvider.get();
    }
}
