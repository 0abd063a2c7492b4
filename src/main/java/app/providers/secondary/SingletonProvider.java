/*
 * Holder-backed shared Provider for this package's Product. Each get() call builds a fresh
 * Product, so callers never share a product through it.
 */
package app.providers.secondary;

import inject.Provider;

public final class SingletonProvider implements Provider {
    /**
     * Holder's static initializer runs only when getInstance is first called, which delays
     * creating the instance until then.
     */
    private static final class Holder {
        private static final SingletonProvider instance;

        static {
            instance = new SingletonProvider();
        }

        static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return Holder.getInstance();
    }

    public SingletonProvider() {
    }

    @Override
    public final Object get() {
        return new Product();
    }
}
