package app.devicepolicy;

import android.content.Context;
import android.os.Looper;

import checks.Intrinsics;
import looper.LooperHolder;

/**
 * Builds one of two objects for dependency injection, chosen by the id. Id 0 returns the main
 * Looper of the Context from the provider. Any other id wraps that Context in a new LooperHolder
 * on each call. The provider must yield a Context for both ids, since each branch casts to
 * Context.
 */
public final class LooperFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;

    public LooperFactory(inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        switch (i) {
            case 0:
                Context context = (Context) dependencyProvider.get();
                Intrinsics.checkNotNullParameter("appContext", context);
                Looper mainLooper = context.getMainLooper();
                Intrinsics.checkNotNullExpressionValue("appContext.mainLooper", mainLooper);
                return mainLooper;
            default:
                return new LooperHolder((Context) dependencyProvider.get());
        }
    }
}
