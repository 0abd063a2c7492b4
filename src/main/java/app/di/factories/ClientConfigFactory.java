/*
 * Dependency-injection factory that assembles a RealGoogleDataSource from four providers. get()
 * asks each provider in turn, then passes the results to the constructor in a different order: the
 * dispatcher set, the env config accessors, the API v2 client and the locale.
 */
package app.di.factories;

import api.ApiV2Client;
import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;
import app.envconfig.EnvConfigAccessors;
import binding.InstanceProvider;
import inject.DependencyProvider;

import java.util.Locale;

/**
 * Builds a new RealGoogleDataSource on every get() and keeps no instance, so any sharing comes
 * from how this factory is scoped.
 */
public final class ClientConfigFactory implements InstanceProvider {
    private final DependencyProvider<ApiV2Client> appConfigProvider;
    private final DependencyProvider<EnvConfigAccessors> tokenStoreProvider;
    private final DependencyProvider<Locale> localeProvider;
    private final javax.inject.Provider<DispatcherSet> userAgentProvider;

    /**
     * The providers are taken as raw types, so nothing is checked here. A provider that yields the
     * wrong type fails with ClassCastException only when get() assigns its value.
     */
    public ClientConfigFactory(DependencyProvider appConfigProvider, DependencyProvider tokenStoreProvider, DependencyProvider localeProvider, CacheProvider userAgentProvider) {
        this.appConfigProvider = appConfigProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.localeProvider = localeProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final Object get() {
        ApiV2Client appConfig = this.appConfigProvider.get();
        EnvConfigAccessors tokenStorage = this.tokenStoreProvider.get();
        Locale locale = this.localeProvider.get();
        // The DispatcherSet comes from the CacheProvider passed to the constructor.
        DispatcherSet userAgent = this.userAgentProvider.get();
        return new RealGoogleDataSource(userAgent, tokenStorage, appConfig, locale);
    }
}
