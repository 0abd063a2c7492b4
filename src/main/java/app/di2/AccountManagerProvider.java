package app.di2;

import factory.Provider;
import inject.DependencyProvider;
import account.maker.Account;
import account.maker.DorraRaInteractor;
import account.maker.RealDorraRaInteractor;
import dorrara.repository.DorraRaRepository;
import app.accounts.AccountRepository;
import app.analytics2.AccountEventLogger;

/**
 * Supplies a RealDorraRaInteractor wired from four injected dependencies. Each dependency is
 * fetched from its own provider at get() time.
 */
public final class AccountManagerProvider implements Provider {
    private final DependencyProvider<DorraRaInteractor<? extends Account>> masterAccountInteractorProvider;
    private final DependencyProvider<AccountRepository<? extends Account>> appAccountRepositoryProvider;
    private final DependencyProvider<DorraRaRepository<? extends Account>> dorraRaRepositoryProvider;
    private final DependencyProvider<AccountEventLogger> dorraRaLoggerProvider;
    private final AppModule2 module;

    public AccountManagerProvider(
        AppModule2 appModule,
        DependencyProvider<DorraRaInteractor<? extends Account>> factory1,
        DependencyProvider<AccountRepository<? extends Account>> provider1,
        DependencyProvider<DorraRaRepository<? extends Account>> factory2,
        DependencyProvider<AccountEventLogger> factory3
    ) {
        this.module = appModule;
        this.masterAccountInteractorProvider = factory1;
        this.appAccountRepositoryProvider = provider1;
        this.dorraRaRepositoryProvider = factory2;
        this.dorraRaLoggerProvider = factory3;
    }

    @Override
    public final Object get() {
        // The locals are raw types so that the four wildcard-typed values can be passed together.
        // The compiler does not check here that they share one Account subtype.
        DorraRaInteractor masterAccountInteractor = masterAccountInteractorProvider.get();
        AccountRepository appAccountRepository = appAccountRepositoryProvider.get();
        DorraRaRepository dorraRaRepository = dorraRaRepositoryProvider.get();
        AccountEventLogger dorraRaLogger = dorraRaLoggerProvider.get();
        // A fresh instance is built on every call, so callers that need one shared interactor must
        // scope this binding.
        return new RealDorraRaInteractor<>(
            masterAccountInteractor,
            appAccountRepository,
            dorraRaRepository,
            dorraRaLogger
        );
    }
}
