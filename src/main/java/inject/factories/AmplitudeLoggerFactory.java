/*
 * Builds a PapEventLogger from an AmplitudeClient and an EventMapper that it takes from two
 * providers each time get is called. Both values are checked for null before the logger is built.
 */
package inject.factories;

import com.amplitude.api.AmplitudeClient;
import analytics.AnalyticsModule;
import app.analytics4.EventMapper;
import app.analytics5.PapEventLogger;

import providers.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeLoggerFactory implements InstanceFactory {
    private final Provider<AmplitudeClient> amplitudeClientProvider;
    private final Provider<EventMapper> logEnricherProvider;
    private final AnalyticsModule module;

    public AmplitudeLoggerFactory(AnalyticsModule analyticsModule, Provider<AmplitudeClient> amplitudeClientProvider, Provider<EventMapper> logEnricherProvider) {
        this.module = analyticsModule;
        this.amplitudeClientProvider = amplitudeClientProvider;
        this.logEnricherProvider = logEnricherProvider;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again, so whether loggers share one client depends on those
        // providers' scoping.
        AmplitudeClient amplitudeClient = this.amplitudeClientProvider.get();
        EventMapper eventMapper = this.logEnricherProvider.get();
        // Throws NullPointerException if the module reference is null, before any argument check.
        this.module.getClass();
        // A null from either provider throws here, and the message names the parameter, such as
        // amplitudeClient or logEnricher.
        Intrinsics.checkNotNullParameter(amplitudeClient, "amplitudeClient");
        Intrinsics.checkNotNullParameter(eventMapper, "logEnricher");
        return new PapEventLogger(amplitudeClient, eventMapper);
    }
}
