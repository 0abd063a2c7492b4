/*
 * Builds a RealHelloSignApi on each get from a refreshing HTTP client, endpoints and a session
 * API. All three providers are resolved first, and then each result is passed to
 * NullChecks.checkParameter under its parameter name before JsonSettings is touched. The API
 * receives the client's inner HTTP client and auth provider, not the wrapper itself.
 */
package app.signing;

import inject.Provider;
import hellosign.api.internal.RealHelloSignApi;
import hellosign.auth2.JsonSettings;
import hellosign.auth2.RefreshingHttpClient;
import remote.api.SessionApi;
import endpoints.EndpointsProvider;
import providers.DependencyProvider;
import checks.NullChecks;

public final class HttpEngineModule implements Provider {
    private final DependencyProvider<SessionApi> authApiProvider;
    private final DependencyProvider<EndpointsProvider> endpointsProvider;
    private final DependencyProvider<RefreshingHttpClient> httpClientProvider;
    private final SigningModule parent;

    public HttpEngineModule(SigningModule signingModule, DependencyProvider<RefreshingHttpClient> dependencyProvider, DependencyProvider<EndpointsProvider> dependencyProvider2, DependencyProvider<SessionApi> dependencyProvider3) {
        this.parent = signingModule;
        this.httpClientProvider = dependencyProvider;
        this.endpointsProvider = dependencyProvider2;
        this.authApiProvider = dependencyProvider3;
    }

    @Override // inject.Provider
    public Object get() {
        RefreshingHttpClient refreshingHttpClient = this.httpClientProvider.get();
        EndpointsProvider apiEndpoints = this.endpointsProvider.get();
        SessionApi sessionApi = this.authApiProvider.get();
        NullChecks.checkParameter("tokenizedExampleHttpClient", refreshingHttpClient);
        NullChecks.checkParameter("endpoints", apiEndpoints);
        NullChecks.checkParameter("authorizationApi", sessionApi);
        // reading the field makes sure JsonSettings is initialized first
        JsonSettings settings = JsonSettings.INSTANCE;
        // A new RealHelloSignApi is created per get, and the inner client and the auth provider
        // both come from the same RefreshingHttpClient instance.
        return new RealHelloSignApi(refreshingHttpClient.getHttpClient3(), refreshingHttpClient.getAuthProvider(), sessionApi);
    }
}
