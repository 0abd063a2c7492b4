package provider;

import analytics.events.EventTracker;
import analytics.events.SinkHolder;
import app.headers.HeaderBuilder;

public final class ServiceFactory implements ad.b_2 {

  private final je.a_2<SinkHolder> configProvider;
  private final je.a_2<EventTracker> idProvider;
  private final je.a_2<HeaderBuilder> loggerProvider;

  public ServiceFactory(je.a_2<SinkHolder> firebaseRemoteConfigProvider,
      je.a_2<EventTracker> clientIdStoreProvider,
      je.a_2<HeaderBuilder> appHeaderBuilderProvider) {
    this.configProvider = firebaseRemoteConfigProvider;
    this.idProvider = clientIdStoreProvider;
    this.loggerProvider = appHeaderBuilderProvider;
  }

  /**
   * Each call fetches all three dependencies in constructor order and builds a new
   * AnalyticsRequestConfigurer, so no configurer is shared between calls.
   */
  @Override
  public final Object get() {
    SinkHolder sinkHolder = this.configProvider.get();
    EventTracker eventTracker = this.idProvider.get();
    HeaderBuilder headerBuilder = this.loggerProvider.get();
    return new AnalyticsRequestConfigurer(sinkHolder, eventTracker, headerBuilder);
  }
}
