/*
 * Supplies a new AnalyticsEventBuilder on each get. The provider itself is one shared instance,
 * created when the holder class is first initialised by getInstance.
 */
package app.analytics6;

import di.Provider;

public final class InstanceFactory implements Provider<AnalyticsEventBuilder> {
    public static InstanceFactory getInstance() {
        return InstanceHolder.getInstance();
    }
    @Override public AnalyticsEventBuilder get() {
        return new AnalyticsEventBuilder();
    }

    private static final class InstanceHolder {
        private static final InstanceFactory INSTANCE = new InstanceFactory();
        static InstanceFactory getInstance() {
            return INSTANCE;
        }
    }
}
