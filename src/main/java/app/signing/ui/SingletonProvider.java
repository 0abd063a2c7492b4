/*
 * Hands out one shared provider instance through a holder class; each call to its get() builds a
 * new DefaultSignerValidator.
 */
package app.signing.ui;

import inject.Provider;

public final class SingletonProvider implements Provider {

    public static SingletonProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new DefaultSignerValidator();
    }

    private static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialised on the first getInstance call, and the
         * JVM makes sure that happens only once.
         */
        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider getInstance() {
            return INSTANCE;
        }
    }
}
