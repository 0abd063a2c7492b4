/*
 * The two constructors choose the binding by hard-coding the index. Index 0 holds a client module
 * and an SSO client factory provider, and get() returns that factory's createSsoClient(). Index 1
 * keeps the product-list provider in the module field and builds a MobilePlansStoreHolder. Because
 * the module field holds a different type per constructor, each cast in get() relies on the index
 * matching the constructor used.
 */
package client;

import app.coroutines.UserCoroutineScope;
import dependency.DependencyProvider;
import inject.Provider;
import iap.mobileplans.MobilePlansStoreHolder;
import subscriptions.ProductListProvider;

public final class FactorySwitchingProvider implements Provider {
  private final Object module;

  private final DependencyProvider firstProvider;

  public final int index;

  public FactorySwitchingProvider(ClientModule clientModule,
      DependencyProvider<SsoClientFactory> factoryProvider) {
    this.index = 0;
    this.module = clientModule;
    this.firstProvider = factoryProvider;
  }

  public FactorySwitchingProvider(DependencyProvider<UserCoroutineScope> coroutineScopeProvider,
      DependencyProvider<ProductListProvider> planInteractorProvider) {
    this.index = 1;
    this.firstProvider = coroutineScopeProvider;
    // The module field is reused here to hold a provider, which the default branch of get() casts
    // back.
    this.module = planInteractorProvider;
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        ClientModule clientModule = (ClientModule)module;
        SsoClientFactory factory = (SsoClientFactory)firstProvider.get();
        clientModule.getClass();
        return factory.createSsoClient();
      }
      default: {
        DependencyProvider<ProductListProvider> planInteractorProvider = (DependencyProvider<ProductListProvider>)module;
        UserCoroutineScope coroutineScope = (UserCoroutineScope)firstProvider.get();
        ProductListProvider planInteractor = (ProductListProvider)planInteractorProvider.get();
        // Argument order is the plan interactor first, then the coroutine scope, the reverse of
        // this class's constructor order.
        return new MobilePlansStoreHolder(planInteractor, coroutineScope);
      }
    }
  }
}
