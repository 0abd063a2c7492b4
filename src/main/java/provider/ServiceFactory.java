/*
 * Builds a new AnalyticsRequestConfigurer on each get call from a SinkHolder, an EventTracker and
 * a HeaderBuilder, each taken from its own injected provider.
 */
package provider;

import analytics.events.EventTracker;
import analytics.events.SinkHolder;
import app.headers.HeaderBuilder;

public final class ServiceFactory implements providers.InstanceFactory {

  private final javax.inject.Provider<SinkHolder> configProvider;
  private final javax.inject.Provider<EventTracker> idProvider;
  private final javax.inject.Provider<HeaderBuilder> loggerProvider;

  /**
   * Providers are stored by position: the first yields SinkHolder, the second EventTracker and the
   * third HeaderBuilder.
   */
  public ServiceFactory(javax.inject.Provider<SinkHolder> firebaseRemoteConfigProvider,
      javax.inject.Provider<EventTracker> clientIdStoreProvider,
      javax.inject.Provider<HeaderBuilder> appHeaderBuilderProvider) {
    this.configProvider = firebaseRemoteConfigProvider;
    this.idProvider = clientIdStoreProvider;
    this.loggerProvider = appHeaderBuilderProvider;
  }

  @Override
  public final Object get() {
    // The providers are read in constructor order and their results passed positionally to
    // AnalyticsRequestConfigurer; this class keeps nothing between calls.
    SinkHolder sinkHolder = this.configProvider.get();
    EventTracker eventTracker = this.idProvider.get();
    HeaderBuilder headerBuilder = this.loggerProvider.get();
    return new AnalyticsRequestConfigurer(sinkHolder, eventTracker, headerBuilder);
  }
}
