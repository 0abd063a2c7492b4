/*
 * Holds one process-wide ExecutorProvider, creating the default implementation lazily on the first
 * request.
 */
package app.executor;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public final class ExecutorHolder {
    private static ExecutorProvider executorProvider;

    @Deprecated
    public static synchronized ExecutorProvider getExecutorProvider() {
        // The method is synchronized on the class, so the check and assignment are atomic and
        // concurrent first callers all receive one instance.
        if (executorProvider == null) {
            executorProvider = new DefaultExecutorProvider();
        }
        return executorProvider;
    }

    public interface ExecutorProvider {
        @Deprecated
        ScheduledExecutorService newScheduledExecutor();
    }
}
