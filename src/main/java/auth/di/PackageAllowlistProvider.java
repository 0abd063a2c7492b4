/*
 * Serves two bindings from one class, chosen by type. Type 0 yields a fixed immutable set of
 * package names, and any other type builds a HeadersComponentImpl from a HeaderBuilder supplied by
 * the provider held in source. What source must be depends on type, a ProvidersModule for 0 and a
 * DependencyProvider otherwise, and this is checked only by the casts in get().
 */
package auth.di;

import app.headers.HeaderBuilder;
import app.headers.HeadersComponentImpl;
import app.providers.ProvidersModule;
import com.google.common.collect.ImmutableSet;
import deps.DependencyProvider;
import provision.Provider;

public final class PackageAllowlistProvider implements Provider {
   public final int type;
   private final Object source;

   public PackageAllowlistProvider(int type, Object source) {
      this.type = type;
      this.source = source;
   }

   @Override
   public final Object get() {
      int type = this.type;
      Object source = this.source;
      switch(type) {
         case 0:
            ProvidersModule module = (ProvidersModule)source;
            module.getClass();
            String[] packageNames = new String[]{"com.example.auth_v2.test_harness.appone", "com.example.auth_v2.test_harness.apptwo", "com.example.skeleton.home", "com.example.skeleton.preview", "com.example.skeleton_sandbox", "com.example.sandbox.udcl", "com.example.common.sandbox.impl.test", "com.example.android", "com.example.app.esign"};
            // ImmutableSet.copyOf keeps first-seen order and drops duplicates; each call builds a
            // new set from the array.
            return ImmutableSet.copyOf(packageNames);
         default:
            DependencyProvider provider = (DependencyProvider)source;
            HeaderBuilder headerBuilder = (HeaderBuilder)provider.get();
            return new HeadersComponentImpl(headerBuilder);
      }
   }
}
