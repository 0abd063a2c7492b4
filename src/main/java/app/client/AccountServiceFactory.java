/*
 * Builds one of two objects depending on the kind fixed at construction. Kind 0 gives a
 * RealMarketingRepository from a marketing data source and a dispatcher set. Every other kind
 * gives a RealAccountManagerHsUserStore from an AccountManager and a dispatcher set. Both
 * providers are queried afresh on each get.
 */
package app.client;

import android.accounts.AccountManager;
import app.coroutines.DispatcherSet;
import hellosign.auth.store.RealAccountManagerHsUserStore;
import di.Provider;
import inject.DependencyProvider;

public final class AccountServiceFactory implements Provider<Object> {
   
    public AccountServiceFactory(DependencyProvider clientProvider, app.coroutines.CacheProvider cacheProvider, int i) {
        this.kind = i;
        this.clientProvider = clientProvider;
        this.configProvider = cacheProvider;
    }


    @Override public Object get() {
        final int type = this.kind;
        final Provider helper = this.configProvider;
        final DependencyProvider client = this.clientProvider;

        // Any non-zero kind, negatives included, takes the account-store branch. The casts throw
        // ClassCastException if a provider yields the wrong type for the chosen branch.
        if (type == 0) {
            final MarketingDataSource marketingDataSource = (MarketingDataSource) client.get();
            final DispatcherSet dispatcherSet = (DispatcherSet) helper.get();
            return new RealMarketingRepository(marketingDataSource, dispatcherSet);
        }else {
            final AccountManager accountManager = (AccountManager) client.get();
            final DispatcherSet dispatcherSet = (DispatcherSet) helper.get();

            return new RealAccountManagerHsUserStore(accountManager, dispatcherSet);
        }
    }

    public final int kind;
    private final DependencyProvider clientProvider;
    private final Provider configProvider;

}
