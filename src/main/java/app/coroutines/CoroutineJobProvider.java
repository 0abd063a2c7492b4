/*
 * Supplies the default dispatcher from AppDispatchers through one lazily created shared provider.
 * Each get call asks AppDispatchers again rather than caching the value.
 */
package app.coroutines;

import di.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import java.util.Objects;

public final class CoroutineJobProvider implements Provider
{
    /**
     * This holder is created on the first getInstance call, through class initialization.
     */
    private static final class SingletonHolder
    {
        private static final CoroutineJobProvider INSTANCE = new CoroutineJobProvider();
    }

    public static CoroutineJobProvider getInstance()
    {
        return CoroutineJobProvider.SingletonHolder.INSTANCE;
    }

    @Override
    public final Object get()
    {
        final CoroutineDispatcher job = AppDispatchers.getDefault();
        // A null value fails here, on every get call.
        Objects.requireNonNull(job);
        return job;
    }
}
