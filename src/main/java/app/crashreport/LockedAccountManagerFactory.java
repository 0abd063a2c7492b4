package app.crashreport;

import account.manager.LockedAccountManager;
import android.accounts.AccountManager;
import java.util.concurrent.locks.ReentrantLock;
import javax.inject.Provider;

/**
 * Builds a new LockedAccountManager on every get(), from the account manager and the lock that
 * its providers hand out.
 */
public final class LockedAccountManagerFactory implements Provider<LockedAccountManager> {
    public final int kind;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<ReentrantLock> lockProvider;

    public LockedAccountManagerFactory(Provider<AccountManager> accountManagerProvider, Provider<ReentrantLock> lockProvider, int kind) {
        this.kind = kind;
        this.accountManagerProvider = accountManagerProvider;
        this.lockProvider = lockProvider;
    }

    @Override
    public LockedAccountManager get() {
        return new LockedAccountManager(this.accountManagerProvider.get(), this.lockProvider.get());
    }
}
