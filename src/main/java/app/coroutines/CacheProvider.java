/*
 * Hands out the AppDispatchers dispatcher set through one shared provider and reads the set anew
 * on each get call.
 */
package app.coroutines;

import di.Provider;
import java.util.Objects;

public final class CacheProvider implements Provider
{
    /**
     * This holder class is loaded only when getInstance first runs, so the instance is created
     * lazily and once.
     */
    private static final class SingletonHolder
    {
        private static final CacheProvider INSTANCE = new CacheProvider();
    }

    public static CacheProvider getInstance()
    {
        return CacheProvider.SingletonHolder.INSTANCE;
    }

    @Override
    public final Object get()
    {
        final DispatcherSet cache = AppDispatchers.getDispatcherSet();
        // A null value fails here, on every get call.
        Objects.requireNonNull(cache);
        return cache;
    }
}
