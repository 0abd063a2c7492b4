/*
 * Builds one of three objects for dependency injection, chosen by the id. Id 0 makes a new
 * AppComponent from the Application. Id 1 returns the package name of a Context. Any other id
 * builds a DevSettingsProviderImpl from a Context and a BuildInfo. The three-argument constructor
 * serves ids 0 and 1. The two-provider constructor fixes id 2, and there the source field holds a
 * second provider rather than a module.
 */
package app.devicepolicy;

import android.app.Application;
import android.content.Context;

import build.BuildInfo;
import checks.Intrinsics;
import app.devsettings.DevSettingsProviderImpl;
import app.providers.ProvidersModule;

public final class ApplicationFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object source;

    public ApplicationFactory(Object obj, inject.DependencyProvider dependencyProvider, int i) {
        this.id = i;
        this.source = obj;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        Object obj = this.source;
        switch (i) {
            case 0:
                ApplicationModule applicationModule = (ApplicationModule) obj;
                Application application = (Application) dependencyProvider.get();
                applicationModule.getClass();
                Intrinsics.checkNotNullParameter("application", application);
                // Each call builds a separate AppComponent with its own provider graph.
                return new AppComponent(application);
            case 1:
                ProvidersModule providersModule = (ProvidersModule) obj;
                Context context = (Context) dependencyProvider.get();
                providersModule.getClass();
                Intrinsics.checkNotNullParameter("context", context);
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue("context.packageName", packageName);
                return packageName;
            default:
                // Reached with id 2 from the two-provider constructor. The dependencies provider
                // must yield the Context, and the source must be a provider yielding the
                // BuildInfo.
                return new DevSettingsProviderImpl((Context) dependencyProvider.get(), (BuildInfo) ((inject.DependencyProvider) obj).get());
        }
    }

    /**
     * The first provider must supply a Context and the second a BuildInfo. The argument order
     * matters because the two are stored in different fields.
     */
    public ApplicationFactory(inject.DependencyProvider dependencyProvider, inject.DependencyProvider dependencyProvider2) {
        this.id = 2;
        this.dependencies = dependencyProvider;
        this.source = dependencyProvider2;
    }
}
