/*
 * Supplies a new FeedbackManagerImpl on each get(), built around the AppCoroutineScope obtained
 * from the wrapped provider.
 */
package app.request;

import app.coroutines.AppCoroutineScope;
import deps.DependencyProvider;
import provision.Provider;
import scopes.AppCoroutineScopeProvider;

public final class KeyProviderWrapper implements Provider {
   /**
    * The field is typed as a generic provider, but the constructor only accepts an
    * AppCoroutineScopeProvider, so the scope always comes from that type.
    */
   private final DependencyProvider<AppCoroutineScope> keyProvider;

   public KeyProviderWrapper(AppCoroutineScopeProvider keyProvider) {
      this.keyProvider = keyProvider;
   }

   @Override
   public final Object get() {
      AppCoroutineScope coroutineScope = this.keyProvider.get();
      return new FeedbackManagerImpl(coroutineScope);
   }
}
