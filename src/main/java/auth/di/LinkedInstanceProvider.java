/*
 * Returns a fresh, empty MemoryCache on each get(); the module is only null-checked through
 * getClass() and contributes nothing else.
 */
package auth.di;

import app.cache.MemoryCache;
import app.providers.ProvidersModule;
import provision.Provider;

public final class LinkedInstanceProvider implements Provider {
   private final ProvidersModule module;

   public LinkedInstanceProvider(ProvidersModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      this.module.getClass();
      return new MemoryCache<>();
   }
}
