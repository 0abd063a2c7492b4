/*
 * Provider whose own instance is shared through a lazily initialized holder class. Its get() still
 * returns a new Product on every call, so only the provider is single.
 */
package app.providers.primary;

import inject.Provider;

public final class SingletonProvider implements Provider {
    /**
     * The JVM initializes Holder once, on the first getInstance call, under its
     * class-initialization lock.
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
