/*
 * Each get() builds a new RealSsoInteractor from six providers: the login flow, the token source,
 * the account data source, the EMM helper, the view callbacks and a string. Each provider is read
 * once per call, in field order. The values are passed to the constructor in the same order.
 * Sharing of any of them across interactors depends only on how those providers are scoped.
 */
package sso2;

import account.maker.Account2;
import account.maker.AccountDataSource;
import dependency.DependencyProvider;
import di.EmmHelper;
import inject.Provider;

public final class SsoEntryListProvider implements Provider {
  private final DependencyProvider<SsoLoginFlow> dataSourceProvider;

  private final DependencyProvider<SsoTokenSource> cacheProvider;

  private final DependencyProvider<AccountDataSource<? extends Account2>> requestProvider;

  private final DependencyProvider<EmmHelper> clientProvider;

  private final DependencyProvider<SsoViewCallbacks> optionsProvider;

  private final DependencyProvider<String> endpointProvider;

  public SsoEntryListProvider(DependencyProvider<SsoLoginFlow> dataSourceProvider,
      DependencyProvider<SsoTokenSource> cacheProvider,
      DependencyProvider<AccountDataSource<? extends Account2>> requestProvider,
      DependencyProvider<EmmHelper> clientProvider,
      DependencyProvider<SsoViewCallbacks> optionsProvider,
      DependencyProvider<String> endpointProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.requestProvider = requestProvider;
    this.clientProvider = clientProvider;
    this.optionsProvider = optionsProvider;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public Object get() {
    SsoLoginFlow dataSource = dataSourceProvider.get();
    SsoTokenSource cache = cacheProvider.get();
    // The wildcard type accepts a data source for any subtype of Account2.
    AccountDataSource<? extends Account2> request = requestProvider.get();
    EmmHelper client = clientProvider.get();
    SsoViewCallbacks options = optionsProvider.get();
    String endpoint = endpointProvider.get();
    // The constructor takes these six values positionally in this order, so reordering the reads
    // or arguments would mismatch them.
    return new RealSsoInteractor(dataSource, cache, request, client, options, endpoint);
  }
}
