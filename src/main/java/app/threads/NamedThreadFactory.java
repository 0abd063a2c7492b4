package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Simple thread factory for naming application threads.
 * <p>
 * Use this when building an {@link java.util.concurrent.Executor} to assign custom names
 * to threads in a thread pool.
 * </p>
 */
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory in the process, so each factory gets its own pool number, starting
     * at 1.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);

    /**
     * Counts threads per factory, starting at 1, independently of other factories.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    private final ThreadFactory delegate;

    /**
     * Package-private, so code outside this package builds instances through builder().
     */
    NamedThreadFactory(final String name, final ThreadFactory delegate) {
        // For example, the first factory built from a class named Sync names its threads
        // "dbxpool-1:Sync-thread-1", then "dbxpool-1:Sync-thread-2".
        this.namePrefix = "dbxpool-" + poolNumber.getAndIncrement() + ":" + name + "-thread-";
        this.delegate = delegate;
    }

    /**
     * Return a builder that will produce ThreadFactories with a prefix name based on a given class
     */
    public static Builder builder(Class<?> sourceClass) {
        return new Builder(sourceClass.getSimpleName());
    }

    /**
     * Builder for NamedThreadFactory
     */
    public final static class Builder {

        private final String prefix;

        Builder(String prefix) {
            this.prefix = prefix;
        }

        /**
         * Build a {@link NamedThreadFactory} using the given ThreadFactory as a delegate
         * @param delegate ThreadFactory that will actually do the work of creating the underlying threads
         */
        public final NamedThreadFactory build(ThreadFactory delegate) {
            return new NamedThreadFactory(prefix, delegate);
        }
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // Replaces whatever name the delegate gave. The counter is atomic, so concurrent calls
        // never get the same number.
        thread.setName(namePrefix + threadNumber.getAndIncrement());
        return thread;
    }

}
