package app.devicepolicy;

import android.content.pm.PackageManager;

import checks.Intrinsics;
import app.logging.Preconditions;

/**
 * Returns the PackageManager held by the SystemServices from its provider, fetching SystemServices
 * again on every call.
 */
public final class PackageManagerFactory implements di.Provider {
    private final SystemServicesModule module;
    private final inject.DependencyProvider<SystemServices> dependencies;

    public PackageManagerFactory(SystemServicesModule module, inject.DependencyProvider<SystemServices> dependencyProvider) {
        this.module = module;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        SystemServices systemServices = this.dependencies.get();
        // A null module fails with NullPointerException before the services are used.
        this.module.getClass();
        Intrinsics.checkNotNullParameter("androidComponent", systemServices);
        PackageManager packageManager = systemServices.getPackageManager();
        Preconditions.checkNotNull(packageManager);
        return packageManager;
    }
}
