/*
 * Builds one of two objects for dependency injection, chosen by the id. Id 0 asks a
 * PolicyComponents for its TimingSource. Any other id wraps an EventSink in a new
 * DefaultEventLogger. The source object and the provider must match the casts of the chosen
 * branch. Every get() call fetches the dependency again, so the default branch yields a new logger
 * per call.
 */
package app.devicepolicy;

import checks.Intrinsics;
import app.analytics2.DefaultEventLogger;
import analytics.events.EventSink;
import app.providers.ProvidersModule;
import app.logging.Preconditions;

public final class AnalyticsFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object source;

    public AnalyticsFactory(Object obj, inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.source = obj;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        Object obj = this.source;
        switch (i) {
            case 0:
                RememberedState rememberedState = (RememberedState) obj;
                PolicyComponents policyComponents = (PolicyComponents) dependencyProvider.get();
                // A null RememberedState fails here with NullPointerException before the timing
                // source is read.
                rememberedState.getClass();
                Intrinsics.checkNotNullParameter("deviceComponent", policyComponents);
                TimingSource timingSource = policyComponents.getTimingSource();
                Preconditions.checkNotNull(timingSource);
                return timingSource;
            default:
                ProvidersModule providersModule = (ProvidersModule) obj;
                EventSink eventSink = (EventSink) dependencyProvider.get();
                providersModule.getClass();
                Intrinsics.checkNotNullParameter("analyticsLogger", eventSink);
                return new DefaultEventLogger(eventSink);
        }
    }
}
