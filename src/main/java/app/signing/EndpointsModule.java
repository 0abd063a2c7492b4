package app.signing;

import inject.Provider;
import api.internal.RealAuthorizationApi;
import hellosign.auth2.JsonSettings;
import hellosign.auth2.SdkHttpClient;
import endpoints.ApiEndpoints;
import providers.DependencyProvider;
import checks.NullChecks;

public final class EndpointsModule implements Provider {
    private final DependencyProvider<ApiEndpoints> endpointsProvider;
    private final DependencyProvider<SdkHttpClient> httpClientProvider;
    private final SigningModule parent;

    public EndpointsModule(SigningModule signingModule, DependencyProvider<SdkHttpClient> dependencyProvider, DependencyProvider<ApiEndpoints> dependencyProvider2) {
        this.parent = signingModule;
        this.httpClientProvider = dependencyProvider;
        this.endpointsProvider = dependencyProvider2;
    }

    @Override // inject.Provider
    public Object get() {
        // Both providers are called before either null check runs.
        SdkHttpClient sdkHttpClient = this.httpClientProvider.get();
        ApiEndpoints apiEndpoints = this.endpointsProvider.get();
        NullChecks.checkParameter("httpClient", sdkHttpClient);
        NullChecks.checkParameter("endpoints", apiEndpoints);
        // reading the field makes sure JsonSettings is initialized first
        int flags = JsonSettings.defaultFlags;
        // The API gets the inner HTTP client from sdkHttpClient, not the wrapper, and a new
        // RealAuthorizationApi is built on every get.
        return new RealAuthorizationApi(sdkHttpClient.getHttpClient(), apiEndpoints);
    }
}
