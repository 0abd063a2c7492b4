package app.signing;

import inject.Provider;
import app.auth6.ApiHttpClient;
import network.HttpInterceptor;
import httpconfig.ClientFactory;
import httpconfig.ConfigBuilder;
import providers.DependencyProvider;
import interceptors.Interceptors;
import checks.NullChecks;

public final class FactoryModule implements Provider {
    private final DependencyProvider<ApiHttpClient> factoryProvider;
    private final SigningComponent parent;

    public FactoryModule(SigningComponent signingComponent, DependencyProvider<ApiHttpClient> dependencyProvider) {
        this.parent = signingComponent;
        this.factoryProvider = dependencyProvider;
    }

    @Override // inject.Provider
    public Object get() {
        ApiHttpClient apiHttpClient = this.factoryProvider.get();
        NullChecks.checkParameter("factory", apiHttpClient);
        // A fresh ConfigBuilder on each get, so no interceptor carries over from earlier calls.
        ConfigBuilder configBuilder = new ConfigBuilder();
        // The builder comes from the client with Interceptors.DEFAULT. It is added before
        // ClientFactory is built, so the factory's config always holds it.
        HttpInterceptor.Builder createClientBuilder = apiHttpClient.createClientBuilder(Interceptors.DEFAULT);
        configBuilder.add(new HttpInterceptor(createClientBuilder));
        return new ClientFactory(configBuilder);
    }
}
