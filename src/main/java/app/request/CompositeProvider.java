/*
 * Builds a FallbackRequestHandler on each get() call from four dependencies pulled from injected
 * providers. Nothing is cached, so every call queries all four providers again and returns a new
 * handler.
 */
package app.request;

import api.ApiV2Client;
import app.envconfig.EnvConfig;
import app.envconfig.EnvConfigAccessors;
import deps.DependencyProvider;
import provision.Provider;
import V6.c_2;

import java.util.Optional;

public final class CompositeProvider implements Provider {
   private final DependencyProvider<EnvConfig> firstProvider;
   private final DependencyProvider<EnvConfigAccessors> secondProvider;
   private final DependencyProvider<ApiV2Client> thirdProvider;
   /**
    * The provider yields an Optional, so a handler can be built whether or not this client is
    * present.
    */
   private final DependencyProvider<Optional<c_2>> optionalProvider;

   public CompositeProvider(DependencyProvider<EnvConfig> firstProvider, DependencyProvider<EnvConfigAccessors> secondProvider, DependencyProvider<ApiV2Client> thirdProvider, DependencyProvider<Optional<c_2>> optionalProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.optionalProvider = optionalProvider;
   }

   @Override
   public final Object get() {
      // Providers are queried in the same order as the handler's constructor arguments: config,
      // accessors, API client, then the optional client.
      EnvConfig envConfig = this.firstProvider.get();
      EnvConfigAccessors accessors = this.secondProvider.get();
      ApiV2Client apiClient = this.thirdProvider.get();
      Optional<c_2> optionalClient = this.optionalProvider.get();
      return new FallbackRequestHandler(envConfig, accessors, apiClient, optionalClient);
   }
}
