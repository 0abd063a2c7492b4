/*
 * Returns the Resources held by the SystemServices from its provider, fetching SystemServices
 * again on every call.
 */
package app.devicepolicy;

import android.content.res.Resources;

import checks.Intrinsics;
import app.logging.Preconditions;

public final class ResourcesFactory implements di.Provider {
    private final SystemServicesModule module;
    private final inject.DependencyProvider<SystemServices> dependencies;

    public ResourcesFactory(SystemServicesModule module, inject.DependencyProvider<SystemServices> dependencyProvider) {
        this.module = module;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        SystemServices systemServices = this.dependencies.get();
        // A null module fails with NullPointerException before the services are used.
        this.module.getClass();
        Intrinsics.checkNotNullParameter("androidComponent", systemServices);
        Resources resources = systemServices.getResources();
        Preconditions.checkNotNull(resources);
        return resources;
    }
}
