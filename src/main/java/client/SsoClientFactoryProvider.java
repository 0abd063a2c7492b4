/*
 * Builds an SsoClientFactory from the current HTTP session, the header builder, the hosts and the
 * app key pair. FactorySwitchingProvider then calls createSsoClient on such a factory. Every get()
 * reads all four providers and asks the session holder for its session again, so a session
 * replaced between calls is picked up by the next factory.
 */
package client;

import app.auth6.AppKeyPair;
import app.auth6.HasSession;
import dependency.DependencyProvider;
import app.headers.HeaderBuilder;
import app.hosts.Hosts;
import inject.Provider;

public final class SsoClientFactoryProvider implements Provider {
  private final ClientModule clientModule;

  private final DependencyProvider<HasSession> httpClientFactoryProvider;

  private final DependencyProvider<HeaderBuilder> httpHeadersProvider;

  private final DependencyProvider<Hosts> hostsProvider;

  private final DependencyProvider<AppKeyPair> appKeyPairProvider;

  public SsoClientFactoryProvider(ClientModule clientModule,
      DependencyProvider<HasSession> httpClientFactoryProvider,
      DependencyProvider<HeaderBuilder> httpHeadersProvider,
      DependencyProvider<Hosts> hostsProvider, DependencyProvider<AppKeyPair> appKeyPairProvider) {
    this.clientModule = clientModule;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
    this.httpHeadersProvider = httpHeadersProvider;
    this.hostsProvider = hostsProvider;
    this.appKeyPairProvider = appKeyPairProvider;
  }

  @Override
  public Object get() {
    HasSession httpClientFactoryComponent = httpClientFactoryProvider.get();
    HeaderBuilder httpHeaders = httpHeadersProvider.get();
    Hosts hosts = hostsProvider.get();
    AppKeyPair appKeyPair = appKeyPairProvider.get();
    ClientModule clientModule = this.clientModule;
    // getClass() throws NullPointerException if the module is null, so a missing module fails
    // before the factory is built.
    clientModule.getClass();
    return (Object)(new SsoClientFactory(httpClientFactoryComponent.getSession(), httpHeaders,
        hosts, appKeyPair));
  }
}
