/*
 * Wraps the event tracker from its provider in a new AnalyticsImpl on every get() call, after a
 * labelled null check.
 */
package factories;

import analytics.events.EventTracker;
import app.analytics3.AnalyticsImpl;
import checks.NullChecks;
import deps.DependencyProvider;
import providers.InstanceFactory;

public final class LoggerFactory implements InstanceFactory {

    private final DependencyProvider<EventTracker> loggerProvider;

    public LoggerFactory(DependencyProvider<EventTracker> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // No cast is needed here because the provider field is already typed with EventTracker.
        EventTracker analyticsLogger = this.loggerProvider.get();

        NullChecks.checkNotNull("analyticsLogger", analyticsLogger);
        return new AnalyticsImpl(analyticsLogger);
    }
}
