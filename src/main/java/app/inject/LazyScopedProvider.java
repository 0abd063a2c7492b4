package app.inject;

import javax.inject.Provider;

/** Scope provider that uses volatile double-checked locking to return the same instance across {@link Provider#get()}
 * invocations. An instance is *not* cached unless {@link Provider#get()} successfully returns a value.
 *
 * <p>If the delegate recursively calls back into this provider and that nested call caches a different instance, an
 * {@link IllegalStateException} is thrown.
 *
 * @param <T>   The type of the scoped instance.
 */
public final class LazyScopedProvider<T> implements Provider<T> {

    /**
     * Sentinel that no delegate result can equal, so a null result is cached like any other value.
     */
    private static final Object UNINITIALIZED = new Object();

    // Only mutated while guarded by `this`.
    private volatile Object value = UNINITIALIZED;
    private volatile Provider<T> delegate;

    private LazyScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * An existing LazyScopedProvider is returned as is, so scoping twice never nests two caches.
     */
    public static Provider of(Provider delegate) {
        if (delegate instanceof LazyScopedProvider) {
            return delegate;
        }
        return new LazyScopedProvider<>(delegate);
    }

    @Override
    public final T get() {
        // One volatile read; once a value is set, the fast path returns without locking.
        Object localValue = value;

        // Not initialized yet: take the lock.
        if (localValue == UNINITIALIZED) {
            synchronized (this) {

                // Double check.
                localValue = value;
                if (localValue == UNINITIALIZED) {
                    // The delegate runs under the lock, which is reentrant, so a recursive call
                    // from the same thread can set value before this call returns.
                    localValue = delegate.get();

                    // If we've already been called (recursively cyclic constructor), make sure we get back the same
                    // instance.
                    Object current = value;
                    // The identical instance from a nested call is accepted; only a different one
                    // is rejected.
                    if (current != UNINITIALIZED && current != localValue) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + current + " & " + localValue + ". This is likely due to a circular dependency.");
                    }

                    // Only one value will be returned across all threads.
                    value = localValue;

                    // Don't hold on to the delegate reference when we no longer need it.
                    delegate = null;
                }
            }
        }

        // Unchecked cast; the value is only ever what the delegate returned.
        return (T) localValue;
    }
}
