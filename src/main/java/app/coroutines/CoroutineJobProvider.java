package app.coroutines;

import di.Provider;
import kotlinx.coroutines.I_2;
import registry.ObjectRegistry;

public final class CoroutineJobProvider implements Provider
{
    /**
     * Holder class gives one lazily created instance, with thread safety from class
     * initialization.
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
        final I_2 job = AppDispatchers.getDefault();
        // Registration happens on every get call, not only the first.
        ObjectRegistry.register(job);
        return job;
    }
}
