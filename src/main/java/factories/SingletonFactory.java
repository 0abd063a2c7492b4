/*
 * Lazily created shared factory whose get() still returns a new IapUpgradeNavigator on each call.
 */
package factories;

import iap.upgrade.IapUpgradeNavigator;
import providers.InstanceFactory;

public final class SingletonFactory implements InstanceFactory {

    public static SingletonFactory getInstance() {
        return InstanceHolder.instance();
    }

    @Override
    public final Object get() {
        return new IapUpgradeNavigator();
    }

    /**
     * Holder idiom: the JVM initialises this class once, on the first getInstance() call, so
     * INSTANCE is created lazily without explicit locking.
     */
    private static final class InstanceHolder {

        private static final SingletonFactory INSTANCE;

        static SingletonFactory instance() {
            return INSTANCE;
        }

        static {
            INSTANCE = new SingletonFactory();
        }
    }
}
