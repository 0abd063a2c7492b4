/*
 * Supplies a new ReentrantLock on every get; InstanceHolder keeps one shared LockFactory, so only
 * the lock is new per call.
 */
package account.manager;

import inject.Provider;
import java.util.concurrent.locks.ReentrantLock;

public final class LockFactory implements Provider {
    @Override // inject.Provider
    public Object get() {
        return new ReentrantLock();
    }

    static final class InstanceHolder {
        private static final LockFactory INSTANCE = new LockFactory();

        static LockFactory getInstance() {
            return INSTANCE;
        }
    }
}
