package app.client;

import app.coroutines.AppCoroutineScope;
import di.Provider;
import inject.DependencyProvider;
import module.CoroutineScopeProvider;

public final class ClientFactory implements Provider<MarketingDataSource> {
    
    public ClientFactory(DependencyProvider clientProvider, CoroutineScopeProvider configProvider) {
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
    }
        
    /**
     * Both dependencies are fetched on every call, so each get() builds a new data source from
     * whatever the providers currently return.
     */
    @Override public MarketingDataSource get() {
        final logic.OptimizelyClient client = this.clientProvider.get();
        final AppCoroutineScope configScope = this.configProvider.get();
        return new RealMarketingDataSource(client, configScope);
    }

    private final DependencyProvider<logic.OptimizelyClient> clientProvider;
    private final DependencyProvider<AppCoroutineScope> configProvider;
}
