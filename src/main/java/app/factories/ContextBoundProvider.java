/*
 * Makes a new NotificationStatusChecker from the injected Context on each get call; the Context is
 * looked up only then, not at construction.
 */
package app.factories;

import di.Provider;

import android.content.Context;

import inject.DependencyProvider;

public final class ContextBoundProvider implements Provider {

    private final DependencyProvider<Context> contextProvider;

    public ContextBoundProvider(DependencyProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new NotificationStatusChecker(context);
    }
}
