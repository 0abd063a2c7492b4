/*
 * Provider whose one shared instance the holder class creates lazily, while get() builds a new
 * AccountSelectionContract on each call.
 */
package account.ui;

import di.Provider;

public final class SingletonProvider implements Provider {

    /**
     * The JVM initializes this holder class, and so creates the instance, on the first
     * getInstance() call, with no explicit locking.
     */
    private static final class InstanceHolder {
        private static final SingletonProvider instance = new SingletonProvider();

        static SingletonProvider getInstance() {
            return instance;
        }
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // di.Provider
    public final Object get() {
        return new AccountSelectionContract();
    }
}
