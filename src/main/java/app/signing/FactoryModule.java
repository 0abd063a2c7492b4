package app.signing;

import inject.Provider;
import app.auth6.ApiHttpClient;
import okhttp3.OkHttpClient;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import providers.DependencyProvider;
import java.util.Collections;
import checks.NullChecks;

public final class FactoryModule implements Provider {
    private final DependencyProvider<ApiHttpClient> factoryProvider;
    private final SigningModule parent;

    public FactoryModule(SigningModule signingComponent, DependencyProvider<ApiHttpClient> dependencyProvider) {
        this.parent = signingComponent;
        this.factoryProvider = dependencyProvider;
    }

    @Override // inject.Provider
    public Object get() {
        ApiHttpClient apiHttpClient = this.factoryProvider.get();
        NullChecks.checkParameter("factory", apiHttpClient);
        // A fresh ConfigBuilder on each get, so no interceptor carries over from earlier calls.
        OkHttpConfig configBuilder = new OkHttpConfig();
        // The builder comes from the client with no extra interceptors. Its client is set before
        // the engine is built, so the engine's config always holds it.
        OkHttpClient.Builder createClientBuilder = apiHttpClient.createClientBuilder(Collections.emptyList());
        configBuilder.setPreconfigured(createClientBuilder.build());
        return new OkHttpEngine(configBuilder);
    }
}
