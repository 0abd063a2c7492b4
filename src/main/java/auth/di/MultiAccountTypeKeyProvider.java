/*
 * Reads the multi-account type key string from app resources through the injected Context, again
 * on every get() call.
 */
package auth.di;

import android.content.Context;
import app.providers.ProvidersModule;
import deps.DependencyProvider;
import provision.Provider;

import checks.Intrinsics;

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
      // getClass() only forces a NullPointerException for a null module; the module is otherwise
      // unused.
      this.module.getClass();
      Intrinsics.checkNotNullParameter("context", context);
      String typeKey = context.getString(com.dropbox.app.hellosign.R.string.android_account_multi_account_type_key);
      // The first argument is a text label describing the checked expression, not a resource key;
      // the lookup itself is the getString call above.
      Intrinsics.checkNotNullExpressionValue("context.getString(R.stri\u2026t_multi_account_type_key)", typeKey);
      return typeKey;
   }
}
