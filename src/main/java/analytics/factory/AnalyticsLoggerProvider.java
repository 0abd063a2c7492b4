package analytics.factory;

import ad.b_2;
import j0.m_2;

/**
 * Provides the analytics logger; this class keeps no instance of its own.
 */
public final class AnalyticsLoggerProvider implements b_2
{
    @Override
    public final Object get()
    {
        // The logger is fetched from AnalyticsProvider on every call; nothing is cached here.
        AnalyticsLogger instance = AnalyticsProvider.getLogger();
        m_2.c(instance);
        return instance;
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, on the first
     * getInstance() call.
     */
    static final class InstanceHolder
    {
        private static final AnalyticsLoggerProvider INSTANCE = new AnalyticsLoggerProvider();

        static AnalyticsLoggerProvider getInstance()
        {
            return INSTANCE;
        }
    }
}
