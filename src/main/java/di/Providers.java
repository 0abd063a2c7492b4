package di;

import app.inject.LazyScopedProvider;

/**
 * Scoping for the generated factories: provider(factory) builds its object once, on the first
 * get(), and returns the same one after that.
 */
public final class Providers {
    private Providers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> inject.DependencyProvider<T> provider(javax.inject.Provider<T> factory) {
        javax.inject.Provider<T> scoped = LazyScopedProvider.of(factory);
        return scoped::get;
    }
}
