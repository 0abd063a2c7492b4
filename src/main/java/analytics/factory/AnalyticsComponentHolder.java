/*
 * Supplies the event sink by asking AnalyticsLoggerProvider's shared instance on every getSink()
 * call, without caching.
 */
package analytics.factory;

import analytics.events.EventSink;

final class AnalyticsComponentHolder implements AnalyticsComponent
{
    private javax.inject.Provider<? extends EventSink> componentProvider = AnalyticsLoggerProvider.InstanceHolder.getInstance();

    @Override
    public final EventSink getSink()
    {
        return componentProvider.get();
    }
}
