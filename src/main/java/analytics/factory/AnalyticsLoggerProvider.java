/*
 * Adapts the AnalyticsLogger held by AnalyticsProvider.INSTANCE to javax.inject.Provider, and
 * throws NullPointerException when none is available. InstanceHolder keeps one shared provider
 * object.
 */
package analytics.factory;

import java.util.Objects;
import javax.inject.Provider;

public final class AnalyticsLoggerProvider implements Provider<AnalyticsLogger>
{
    @Override
    public final AnalyticsLogger get()
    {
        AnalyticsLogger instance = AnalyticsProvider.INSTANCE.getAnalyticsLogger();
        Objects.requireNonNull(instance);
        return instance;
    }

    static final class InstanceHolder
    {
        private static final AnalyticsLoggerProvider INSTANCE = new AnalyticsLoggerProvider();

        static AnalyticsLoggerProvider getInstance()
        {
            return INSTANCE;
        }
    }
}
