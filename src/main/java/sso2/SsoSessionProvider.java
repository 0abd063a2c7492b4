package sso2;

import app.envconfig.EnvConfigAccessors;
import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;
import dependency.DependencyProvider;
import app.hosts.Hosts;
import inject.Provider;
import network.NetworkProvider;
import app.auth8.OAuthSession;

/**
 * Builds a fresh RealSsoDataSource on every get(). It keeps no instance itself, so any caching or
 * scoping comes from whoever wraps this provider.
 */
public final class SsoSessionProvider implements Provider {
  private final DependencyProvider<EnvConfigAccessors> configProvider;

  private final DependencyProvider<OAuthSession> userProvider;

  private final DependencyProvider<NetworkProvider> networkProvider;

  private final DependencyProvider<Hosts> accountProvider;

  private final DependencyProvider<DispatcherSet> settingsProvider;

  private final DependencyProvider<String> tokenProvider;

  public SsoSessionProvider(DependencyProvider<EnvConfigAccessors> configProvider,
      DependencyProvider<OAuthSession> userProvider,
      DependencyProvider<NetworkProvider> networkProvider,
      DependencyProvider<Hosts> accountProvider, CacheProvider settingsProvider,
      DependencyProvider<String> tokenProvider) {
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.networkProvider = networkProvider;
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public Object get() {
    // All six dependencies are resolved again on each call, in field order. They are passed by
    // position, so the argument order must match the RealSsoDataSource constructor.
    EnvConfigAccessors config = configProvider.get();
    OAuthSession user = userProvider.get();
    NetworkProvider network = networkProvider.get();
    Hosts account = accountProvider.get();
    DispatcherSet settings = settingsProvider.get();
    String token = tokenProvider.get();
    return new RealSsoDataSource(config, user, network, account, settings, token);
  }
}
