package app.di2;

import factory.Provider;
import inject.DependencyProvider;
import account.maker.Account2;
import account.maker.AccountDataSource;

/**
 * Exposes the injected AccountDataSource as the result of this binding.
 */
public final class DorraRaInteractorProvider implements Provider {
    private final DependencyProvider<AccountDataSource<? extends Account2>> dorraRaInteractorProvider;
    private final AppModule2 module;

    public DorraRaInteractorProvider(AppModule2 appModule, DependencyProvider<AccountDataSource<? extends Account2>> provider) {
        this.module = appModule;
        this.dorraRaInteractorProvider = provider;
    }

    @Override
    public final Object get() {
        AccountDataSource dorraRaInteractor = this.dorraRaInteractorProvider.get();
        // Returned as obtained, with no wrapping or copying here.
        return dorraRaInteractor;
    }
}
