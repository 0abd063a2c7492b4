/*
 * Its one shared instance is reached through Holder, and get() creates a new JobImpl with no
 * parent job on every call.
 */
package app.devicepolicy;

import kotlinx.coroutines.JobImpl;

public final class JobFactory implements di.Provider {

    static final class Holder {
        private static final JobFactory INSTANCE = new JobFactory();

        static JobFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        return new JobImpl(null);
    }
}
