/*
 * Builds a RealAccountMakerInteractor from four injected dependency providers each time get() is
 * called. The constructor only stores the providers, so nothing is resolved until get(). Then
 * get() asks each provider in turn for its current instance and passes the four results, in a
 * fixed order, to the interactor's constructor.
 */
package app.di2;

import factory.Provider;
import inject.DependencyProvider;
import account.maker.Account2;
import account.maker.AccountMakerInteractor;
import account.maker.RealAccountMakerInteractor;
import dorrara.repository.AccountMakerRepository;
import app.accounts.AccountRepository;
import account.maker.AccountEventLogger;

public final class AccountManagerProvider implements Provider {
    private final DependencyProvider<AccountMakerInteractor<? extends Account2>> masterAccountInteractorProvider;
    private final DependencyProvider<AccountRepository<? extends Account2>> appAccountRepositoryProvider;
    private final DependencyProvider<AccountMakerRepository<? extends Account2>> accountMakerRepositoryProvider;
    private final DependencyProvider<AccountEventLogger> accountMakerLoggerProvider;
    private final AppModule2 module;

    /**
     * The parameter names do not match the fields: factory1 feeds the master interactor, provider1
     * the app account repository, factory2 the account maker repository and factory3 the logger.
     */
    public AccountManagerProvider(
        AppModule2 appModule,
        DependencyProvider<AccountMakerInteractor<? extends Account2>> factory1,
        DependencyProvider<AccountRepository<? extends Account2>> provider1,
        DependencyProvider<AccountMakerRepository<? extends Account2>> factory2,
        DependencyProvider<AccountEventLogger> factory3
    ) {
        this.module = appModule;
        this.masterAccountInteractorProvider = factory1;
        this.appAccountRepositoryProvider = provider1;
        this.accountMakerRepositoryProvider = factory2;
        this.accountMakerLoggerProvider = factory3;
    }

    /**
     * Each call builds a new interactor and resolves all four providers again, in the order of the
     * statements below; the raw-typed locals pass the results through without generic checks.
     */
    @Override
    public final Object get() {
        AccountMakerInteractor masterAccountInteractor = masterAccountInteractorProvider.get();
        AccountRepository appAccountRepository = appAccountRepositoryProvider.get();
        AccountMakerRepository accountMakerRepository = accountMakerRepositoryProvider.get();
        AccountEventLogger accountMakerLogger = accountMakerLoggerProvider.get();
        // The argument order must match the interactor's constructor: master interactor, app
        // account repository, maker repository, logger.
        return new RealAccountMakerInteractor<>(
            masterAccountInteractor,
            appAccountRepository,
            accountMakerRepository,
            accountMakerLogger
        );
    }
}
