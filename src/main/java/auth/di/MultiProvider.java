package auth.di;

import analytics.events.EventSink;
import app.analytics2.DefaultAccountEventLogger;
import app.devsettings.DevSettingsComponent;
import app.devsettings.DevSettingsProvider;
import app.hosts.Hosts;
import app.providers.ProvidersModule;
import checks.ProvisionChecks;
import deps.DependencyProvider;
import provision.Provider;

import xe.l_2;

/**
 * Serves two bindings chosen by kind. Kind 0 builds a DefaultAccountEventLogger, and any other
 * value returns the Hosts from dev settings. The constructor takes kind as its last argument.
 */
public final class MultiProvider implements Provider {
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
            // The dependency is fetched before getClass() null-checks the module.
            EventSink eventSink = (EventSink)dependency.get();
            providersModule.getClass();
            l_2.f("analyticsLogger", eventSink);
            return new DefaultAccountEventLogger(eventSink);
         default:
            DevSettingsComponent component = (DevSettingsComponent)source;
            DevSettingsProvider settingsProvider = (DevSettingsProvider)dependency.get();
            component.getClass();
            l_2.f("devSettingComponent", settingsProvider);
            Hosts hosts = settingsProvider.getHosts();
            // Stops here rather than handing out a null Hosts.
            ProvisionChecks.checkNotNull(hosts);
            return hosts;
      }
   }
}
