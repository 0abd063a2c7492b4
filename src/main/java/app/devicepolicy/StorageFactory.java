/*
 * Builds a new storage, logging or copying helper on every get() call. Each helper wraps the
 * single object its provider yields for the chosen id. AppComponent uses id 0 with a provider of
 * the Application.
 */
package app.devicepolicy;

import android.content.ContentResolver;
import android.content.Context;

import embedded.signing.DocumentFileCopier;
import provider.RequestConfigurer;
import saf.export.RealExportStorage;
import sso2.AnalyticsSsoLogger;

/**
 * id 0 needs a Context, 1 a RequestConfigurer, any other a ContentResolver; the single
 * provider must supply the type its id casts to.
 */
public final class StorageFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;

    public StorageFactory(inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        switch (i) {
            case 0:
                // Each call creates a separate RealExportStorage, whether or not the caller wraps
                // this factory in a shared provider.
                return new RealExportStorage((Context) dependencyProvider.get());
            case 1:
                return new AnalyticsSsoLogger((RequestConfigurer) dependencyProvider.get());
            default:
                return new DocumentFileCopier((ContentResolver) dependencyProvider.get());
        }
    }
}
