/*
 * Hands out, on each get(), the account data source that its dependency provider returns, typed as
 * Object to match the Provider it implements.
 */
package app.di2;

import factory.Provider;
import inject.DependencyProvider;
import account.maker.Account2;
import account.maker.AccountDataSource;

public final class AccountMakerInteractorProvider implements Provider {
    private final DependencyProvider<AccountDataSource<? extends Account2>> accountMakerInteractorProvider;
    private final AppModule2 module;

    public AccountMakerInteractorProvider(AppModule2 appModule, DependencyProvider<AccountDataSource<? extends Account2>> provider) {
        this.module = appModule;
        this.accountMakerInteractorProvider = provider;
    }

    @Override
    public final Object get() {
        // No instance is made or cached here; each call asks the dependency provider afresh.
        AccountDataSource accountMakerInteractor = this.accountMakerInteractorProvider.get();
        return accountMakerInteractor;
    }
}
