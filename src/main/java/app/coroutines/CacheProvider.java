package app.coroutines;

import di.Provider;
import registry.ObjectRegistry;

public final class CacheProvider implements Provider
{
    /**
     * Nested holder delays creating the instance until the first getInstance call, and class
     * initialization makes that thread-safe.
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
        final MasterAccountStore cache = AppDispatchers.getDispatcherSet();
        // Every get call registers the value again before returning it.
        ObjectRegistry.register(cache);
        return cache;
    }
}
