package app.signing;

import inject.Provider;
import hellosign.api.internal.RealHelloSignAuthorizationApi;
import hellosign.auth2.JsonSettings;
import hellosign.auth2.SdkHttpClient;
import endpoints.EndpointsProvider;
import providers.DependencyProvider;
import checks.NullChecks;

public final class EndpointsModule implements Provider {
    private final DependencyProvider<EndpointsProvider> endpointsProvider;
    private final DependencyProvider<SdkHttpClient> httpClientProvider;
    private final SigningModule parent;

    public EndpointsModule(SigningModule signingModule, DependencyProvider<SdkHttpClient> dependencyProvider, DependencyProvider<EndpointsProvider> dependencyProvider2) {
        this.parent = signingModule;
        this.httpClientProvider = dependencyProvider;
        this.endpointsProvider = dependencyProvider2;
    }

    @Override // inject.Provider
    public Object get() {
        // Both providers are called before either null check runs.
        SdkHttpClient sdkHttpClient = this.httpClientProvider.get();
        EndpointsProvider apiEndpoints = this.endpointsProvider.get();
        NullChecks.checkParameter("httpClient", sdkHttpClient);
        NullChecks.checkParameter("endpoints", apiEndpoints);
        // reading the field makes sure JsonSettings is initialized first
        JsonSettings settings = JsonSettings.INSTANCE;
        // The API gets the inner HTTP client from sdkHttpClient, not the wrapper, and a new
        // RealHelloSignAuthorizationApi is built on every get.
        return new RealHelloSignAuthorizationApi(sdkHttpClient.getHttpClient(), apiEndpoints);
    }
}
