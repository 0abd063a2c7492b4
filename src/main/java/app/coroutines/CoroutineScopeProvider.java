/*
 * Supplies the IO dispatcher from AppDispatchers through one lazily created shared provider. Each
 * get call reads it again instead of holding on to it.
 */
package app.coroutines;

import di.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import java.util.Objects;

public final class CoroutineScopeProvider implements Provider
{
    /**
     * This holder is initialized once, on the first getInstance call.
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
        final CoroutineDispatcher scope = AppDispatchers.getIo();
        // A null value fails here, on every get call.
        Objects.requireNonNull(scope);
        return scope;
    }
}
