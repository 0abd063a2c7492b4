package auth.di;

import android.content.Context;
import app.providers.ProvidersModule;
import deps.DependencyProvider;
import provision.Provider;

import xe.l_2;

/**
 * Reads the multi-account type key from string resources on every call rather than caching it.
 */
public final class MultiAccountTypeKeyProvider implements Provider {
   private final ProvidersModule module;
   private final DependencyProvider<Context> contextProvider;

   public MultiAccountTypeKeyProvider(ProvidersModule module, DependencyProvider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      // getClass() throws NullPointerException for a null module, after the context has been
      // fetched.
      this.module.getClass();
      l_2.f("context", context);
      String typeKey = context.getString(com.dropbox.app.hellosign.R.string.android_account_multi_account_type_key);
      l_2.e("context.getString(R.stri\u2026t_multi_account_type_key)", typeKey);
      return typeKey;
   }
}
