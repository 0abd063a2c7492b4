package app.signing;

import inject.Provider;
import api.internal.RealSigningApi;
import hellosign.auth2.JsonSettings;
import hellosign.auth2.RefreshingHttpClient;
import remote.api.SessionApi;
import endpoints.ApiEndpoints;
import providers.DependencyProvider;
import checks.NullChecks;

public final class HttpEngineModule implements Provider {
    private final DependencyProvider<SessionApi> authApiProvider;
    private final DependencyProvider<ApiEndpoints> endpointsProvider;
    private final DependencyProvider<RefreshingHttpClient> httpClientProvider;
    private final SigningModule parent;

    public HttpEngineModule(SigningModule signingModule, DependencyProvider<RefreshingHttpClient> dependencyProvider, DependencyProvider<ApiEndpoints> dependencyProvider2, DependencyProvider<SessionApi> dependencyProvider3) {
        this.parent = signingModule;
        this.httpClientProvider = dependencyProvider;
        this.endpointsProvider = dependencyProvider2;
        this.authApiProvider = dependencyProvider3;
    }

    @Override // inject.Provider
    public Object get() {
        // All three providers are called before any null check, so the later gets still run when
        // an earlier one returned null.
        RefreshingHttpClient refreshingHttpClient = this.httpClientProvider.get();
        ApiEndpoints apiEndpoints = this.endpointsProvider.get();
        SessionApi sessionApi = this.authApiProvider.get();
        NullChecks.checkParameter("tokenizedExampleHttpClient", refreshingHttpClient);
        NullChecks.checkParameter("endpoints", apiEndpoints);
        NullChecks.checkParameter("authorizationApi", sessionApi);
        // reading the field makes sure JsonSettings is initialized first
        int flags = JsonSettings.defaultFlags;
        // The HTTP client and token store both come from the same refreshing client. The session
        // API is passed as is, and a new API object is built on each get.
        return new RealSigningApi(refreshingHttpClient.getHttpClient(), refreshingHttpClient.getTokenStore(), sessionApi);
    }
}
