/*
 * Each get() builds a new RealSsoDataSource from the env config accessors, the OAuth session, a
 * Moshi instance, the hosts, a dispatcher set and a string. Each provider is read once per call,
 * in field order, and the values are passed positionally in that order. Nothing is cached here;
 * sharing depends on the providers' scoping.
 */
package sso2;

import app.envconfig.EnvConfigAccessors;
import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;
import dependency.DependencyProvider;
import app.hosts.Hosts;
import inject.Provider;
import com.squareup.moshi.Moshi;
import app.auth8.DropboxOAuthSession;

public final class SsoSessionProvider implements Provider {
  private final DependencyProvider<EnvConfigAccessors> configProvider;

  private final DependencyProvider<DropboxOAuthSession> userProvider;

  private final DependencyProvider<Moshi> networkProvider;

  private final DependencyProvider<Hosts> accountProvider;

  /**
   * This field has a different provider type from the others. The constructor fills it from a
   * CacheProvider, which must therefore implement di.Provider<DispatcherSet>.
   */
  private final di.Provider<DispatcherSet> settingsProvider;

  private final DependencyProvider<String> tokenProvider;

  public SsoSessionProvider(DependencyProvider<EnvConfigAccessors> configProvider,
      DependencyProvider<DropboxOAuthSession> userProvider,
      DependencyProvider<Moshi> networkProvider,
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
    EnvConfigAccessors config = configProvider.get();
    DropboxOAuthSession user = userProvider.get();
    Moshi network = networkProvider.get();
    Hosts account = accountProvider.get();
    DispatcherSet settings = settingsProvider.get();
    String token = tokenProvider.get();
    // The order matches the reads above. Swapping arguments of the same type, such as two strings,
    // would compile but pass wrong values.
    return new RealSsoDataSource(config, user, network, account, settings, token);
  }
}
