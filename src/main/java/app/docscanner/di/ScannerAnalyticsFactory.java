/*
 * Hands out a new NoOpHandler on every get call; getInstance returns one shared factory, created
 * when the nested holder class is first used.
 */
package app.docscanner.di;

import di.Provider;

public final class ScannerAnalyticsFactory implements Provider {

    public static ScannerAnalyticsFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Object get() {
        return new NoOpHandler();
    }

    private static final class InstanceHolder {
        private static final ScannerAnalyticsFactory INSTANCE = new ScannerAnalyticsFactory();

        static ScannerAnalyticsFactory getInstance() {
            return INSTANCE;
        }
    }
}
