package app.coroutines;

import di.Provider;
import kotlinx.coroutines.I_2;
import registry.ObjectRegistry;

public final class CoroutineScopeProvider implements Provider
{
    /**
     * Holder class gives one lazily created instance, with thread safety from class
     * initialization.
     */
    private static final class SingletonHolder
    {
        private static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();
    }

    public static CoroutineScopeProvider getInstance()
    {
        return CoroutineScopeProvider.SingletonHolder.INSTANCE;
    }

    @Override
    public final Object get()
    {
        final I_2 scope = AppDispatchers.getIo();
        // Registration happens on every get call, not only the first.
        ObjectRegistry.register(scope);
        return scope;
    }
}
