/*
 * One provider class serves two bindings, chosen by kind. Kind 0 wraps an EventSink from the
 * dependency in a DefaultAccountEventLogger, and any other kind returns the Hosts from a
 * DevSettingsProvider. Module and dependency are untyped, so each branch casts them, and a kind
 * that does not match the module type fails with ClassCastException at get() time rather than at
 * construction.
 */
package auth.di;

import analytics.events.EventSink;
import app.analytics2.DefaultAccountEventLogger;
import app.devsettings.DevSettingsComponent;
import app.devsettings.DevSettingsProvider;
import app.hosts.Hosts;
import app.providers.ProvidersModule;
import app.logging.Preconditions;
import deps.DependencyProvider;
import provision.Provider;

import checks.Intrinsics;

public final class MultiProvider implements Provider {
   /**
    * Only 0 is matched explicitly; every other value, negatives included, takes the hosts branch.
    */
   public final int kind;
   private final Object module;
   private final DependencyProvider provider;

   public MultiProvider(Object module, DependencyProvider provider, int kind) {
      this.kind = kind;
      this.module = module;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      DependencyProvider dependency = this.provider;
      Object source = this.module;
      switch(this.kind) {
         case 0:
            ProvidersModule providersModule = (ProvidersModule)source;
            EventSink eventSink = (EventSink)dependency.get();
            // Dereferenced only so a null module fails; the module plays no other part in building
            // the logger.
            providersModule.getClass();
            Intrinsics.checkNotNullParameter("analyticsLogger", eventSink);
            return new DefaultAccountEventLogger(eventSink);
         default:
            DevSettingsComponent component = (DevSettingsComponent)source;
            DevSettingsProvider settingsProvider = (DevSettingsProvider)dependency.get();
            component.getClass();
            Intrinsics.checkNotNullParameter("devSettingComponent", settingsProvider);
            Hosts hosts = settingsProvider.getHosts();
            // The hosts are returned directly, so a null result is rejected here rather than
            // handed to callers.
            Preconditions.checkNotNull(hosts);
            return hosts;
      }
   }
}
