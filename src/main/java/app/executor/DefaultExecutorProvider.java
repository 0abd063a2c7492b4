/*
 * Each call creates a new one-thread scheduled executor, wrapped so callers cannot cast it back
 * and reconfigure the pool.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class DefaultExecutorProvider implements ExecutorHolder.ExecutorProvider {
    @Override
    public final ScheduledExecutorService newScheduledExecutor() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
