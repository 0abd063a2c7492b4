/*
 * Supplies a new BackStackCallbackFactory on each get. The provider itself is one shared instance,
 * created when the holder class is first initialised by getInstance.
 */
package app.activity;

import di.Provider;

public final class SingletonFactory implements Provider<BackStackCallbackFactory> {
    public static SingletonFactory getInstance() {
        return InstanceHolder.getInstance();
    }
    @Override public BackStackCallbackFactory get() {
        return new BackStackCallbackFactory();
    }
    private static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();
        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }
}
