/*
 * Supplies ExperimentClientStore objects through the Provider interface. getInstance hands out one
 * shared provider held in a nested class, which the JVM initializes on first use.
 */
package app.experiment;

import di.Provider;

public final class SingletonProvider implements Provider {
    public SingletonProvider() {
    }

    public static SingletonProvider getInstance() {
        return InstanceHolder.instance();
    }

    // Each call creates a new instance.
    @Override
    public final Object get() {
        return new ExperimentClientStore();
    }

    private static final class InstanceHolder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider instance() {
            return INSTANCE;
        }
    }
}
