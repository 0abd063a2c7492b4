/*
 * Creates an authenticated client for the current user. Each get() reads all six providers once,
 * in field order. It then wraps a new HTTP builder from the session in an OkHttpInterceptor. The
 * user's access token, the app key pair and that interceptor go into a TokenRefreshCallbacks,
 * which the factory receives together with the user id. Nothing is cached, so every call yields a
 * separately built client.
 */
package client;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import app.auth6.HasSession;
import constants.HttpConstants;
import dependency.DependencyProvider;
import app.headers.AuthClientFactory;
import app.hosts.Hosts;
import httpclient.OkHttpInterceptor;
import inject.Provider;
import modules.ClientV2Module;
import app.session.AppInfoProvider;
import app.session.SkeletonUser;

public final class ClientV2Provider implements Provider {
  private final ClientV2Module module;

  private final DependencyProvider<AuthClientFactory> clientV2FactoryProvider;

  private final DependencyProvider<HasSession> httpClientFactoryProvider;

  private final DependencyProvider<SkeletonUser> userProvider;

  private final DependencyProvider<String> userIdProvider;

  private final DependencyProvider<AppInfoProvider> appInfoProvider;

  private final DependencyProvider<Hosts> hostsProvider;

  public ClientV2Provider(ClientV2Module module,
      DependencyProvider<AuthClientFactory> clientV2FactoryProvider,
      DependencyProvider<HasSession> httpClientFactoryProvider,
      DependencyProvider<SkeletonUser> userProvider,
      DependencyProvider<String> userIdProvider, DependencyProvider<AppInfoProvider> appInfoProvider,
      DependencyProvider<Hosts> hostsProvider) {
    this.module = module;
    this.clientV2FactoryProvider = clientV2FactoryProvider;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    this.userProvider = userProvider;
    this.userIdProvider = userIdProvider;
    this.appInfoProvider = appInfoProvider;
    this.hostsProvider = hostsProvider;
  }

  @Override
  public Object get() {
    AuthClientFactory clientV2Factory = clientV2FactoryProvider.get();
    HasSession httpClientFactoryComponent = this.httpClientFactoryProvider.get();
    SkeletonUser user = userProvider.get();
    String userId = userIdProvider.get();
    AppInfoProvider appInfoProvider = this.appInfoProvider.get();
    Hosts hosts = this.hostsProvider.get();
    ClientV2Module module = this.module;
    // getClass() throws NullPointerException if the module is null, so a missing module fails
    // before any client is built.
    module.getClass();
    AppKeyPair appKeyPair = appInfoProvider.getCredentials();
    // The builder is created from the session with HttpConstants.ACCESS_TYPE on every call. The
    // requestor therefore shares nothing mutable with one built by an earlier call.
    OkHttpInterceptor.Builder builder = httpClientFactoryComponent.getSession().newBuilder(HttpConstants
        .ACCESS_TYPE);
    OkHttpInterceptor httpRequestor = new OkHttpInterceptor(builder);
    AuthHeaderBuilder authHeaders = user.getAccessToken();
    // The user id goes straight to the factory, apart from the callbacks, which carry only the
    // token, key pair and requestor.
    return clientV2Factory.createAuthClient(new TokenRefreshCallbacks(authHeaders, appKeyPair, httpRequestor), userId);
  }
}
