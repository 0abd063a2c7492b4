/*
 * Single shared provider that returns a new CustomTabsContract from every get().
 */
package listeners;

import inject.Provider;

public final class UserComponentProvider implements Provider {

    public static UserComponentProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Object get() {
        return new CustomTabsContract();
    }

    /**
     * The holder class is initialized on the first getInstance() call, so the instance is created
     * lazily and only once by the JVM's class initialization.
     */
    private static final class InstanceHolder {
        private static final UserComponentProvider INSTANCE = new UserComponentProvider();

        static UserComponentProvider getInstance() {
            return INSTANCE;
        }
    }
}
