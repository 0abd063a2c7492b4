package app.di2;

import factory.Provider;
import inject.DependencyProvider;
import account.maker.Account2;
import account.maker.DorraRaInteractor;
import account.maker.RealDorraRaInteractor;
import dorrara.repository.DorraRaRepository;
import app.accounts.AccountRepository;
import account.maker.AccountEventLogger;

/**
 * Supplies a RealDorraRaInteractor wired from four injected dependencies. Each dependency is
 * fetched from its own provider at get() time.
 */
public final class AccountManagerProvider implements Provider {
    private final DependencyProvider<DorraRaInteractor<? extends Account2>> masterAccountInteractorProvider;
    private final DependencyProvider<AccountRepository<? extends Account2>> appAccountRepositoryProvider;
    private final DependencyProvider<DorraRaRepository<? extends Account2>> dorraRaRepositoryProvider;
    private final DependencyProvider<AccountEventLogger> dorraRaLoggerProvider;
    private final AppModule2 module;

    public AccountManagerProvider(
        AppModule2 appModule,
        DependencyProvider<DorraRaInteractor<? extends Account2>> factory1,
        DependencyProvider<AccountRepository<? extends Account2>> provider1,
        DependencyProvider<DorraRaRepository<? extends Account2>> factory2,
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
