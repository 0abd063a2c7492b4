/*
 * Provider whose get() builds one of three objects, chosen by the selector given at construction;
 * what the second argument holds depends on that selector. Selector 0 reads a Context from a
 * DependencyProvider and builds an InstallReferrerFetcher. Selector 1 reads a
 * DefaultTalreRelProvider and builds a GoogleSignInGate. Any other value returns a SharedDataKey
 * for an account class under a fixed key string. Each call builds a new object.
 */
package app.inject2;

import android.content.Context;
import app.cache.SharedDataKey;
import app.di.factories.GoogleSignInGate;
import app.di2.FragmentViewModelUtils;
import app.talrerel.DefaultTalreRelProvider;
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount;
import di.Provider;
import inject.DependencyProvider;

public final class ServiceProvider implements Provider {
   public final int selector;
   private final Object provider;

   public ServiceProvider(int selector, Object provider) {
      this.selector = selector;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch (this.selector) {
         case 0:
            DependencyProvider contextProvider = (DependencyProvider)this.provider;
            Context context = (Context)contextProvider.get();
            return new InstallReferrerFetcher(context);
         case 1:
            DependencyProvider gateProvider = (DependencyProvider)this.provider;
            DefaultTalreRelProvider talreRelProvider = (DefaultTalreRelProvider)gateProvider.get();
            return new GoogleSignInGate(talreRelProvider);
         default:
            FragmentViewModelUtils utils = (FragmentViewModelUtils)this.provider;
            utils.getClass();
            return new SharedDataKey<>(HelloSignAppAccount.class, "com.dropbox.app.hellosign");
      }
   }
}
