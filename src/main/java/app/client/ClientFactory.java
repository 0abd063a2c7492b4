/*
 * Creates a new RealMarketingDataSource on each get. It uses an API client and an application
 * coroutine scope, both drawn from their providers at call time.
 */
package app.client;

import app.coroutines.AppCoroutineScope;
import di.Provider;
import inject.DependencyProvider;
import scopes.AppCoroutineScopeProvider;

public final class ClientFactory implements Provider<MarketingDataSource> {
    
    public ClientFactory(DependencyProvider clientProvider, AppCoroutineScopeProvider configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }
        
    @Override public MarketingDataSource get() {
        final api.ApiV2Client client = this.clientProvider.get();
        final AppCoroutineScope configScope = this.configProvider.get();
        return new RealMarketingDataSource(client, configScope);
    }

    /**
     * The type arguments let get read both values without casts.
     */
    private final DependencyProvider<api.ApiV2Client> clientProvider;
    private final DependencyProvider<AppCoroutineScope> configProvider;
}
