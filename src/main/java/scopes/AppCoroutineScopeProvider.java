package scopes;

import app.coroutines.AppCoroutineScope;
import app.coroutines.AppScope;

/**
 * Hands out the app-wide coroutine scope, the same AppScope the app graph uses.
 */
public final class AppCoroutineScopeProvider implements inject.DependencyProvider<AppCoroutineScope>, deps.DependencyProvider<AppCoroutineScope> {
    @Override
    public AppCoroutineScope get() {
        return AppScope.INSTANCE;
    }
}
