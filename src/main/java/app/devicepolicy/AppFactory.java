/*
 * Creates a new SystemServicesImpl around the Application taken from the provider on each get()
 * call.
 */
package app.devicepolicy;

import android.app.Application;

import checks.Intrinsics;

public final class AppFactory implements di.Provider {
    private final inject.DependencyProvider<Application> applicationProvider;

    public AppFactory(inject.DependencyProvider<Application> dependencyProvider) {
        this.applicationProvider = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        Application application = this.applicationProvider.get();
        Intrinsics.checkNotNullParameter("app", application);
        return new SystemServicesImpl(application);
    }
}
