/*
 * Builds one of two objects for dependency injection, chosen by the id. Id 0 reads the current
 * Configuration from a SystemServices through a SystemServicesModule. Any other id wraps an
 * EventSink in a new AnalyticsIntegrityLogger through a NetworkModule. The source object and the
 * single provider must match the casts of the branch the id selects. Every call fetches the
 * dependency again.
 */
package app.devicepolicy;

import android.content.res.Configuration;

import checks.Intrinsics;
import analytics.events.EventSink;
import app.login.integrity.AnalyticsIntegrityLogger;
import network.NetworkModule;
import app.logging.Preconditions;

public final class ConfigurationFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object source;

    public ConfigurationFactory(Object obj, inject.DependencyProvider dependencyProvider, int i) {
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
                SystemServicesModule systemServicesModule = (SystemServicesModule) obj;
                SystemServices systemServices = (SystemServices) dependencyProvider.get();
                // A null module fails here with NullPointerException, the only use the module gets
                // in this branch.
                systemServicesModule.getClass();
                Intrinsics.checkNotNullParameter("androidComponent", systemServices);
                Configuration configuration = systemServices.getConfiguration();
                Preconditions.checkNotNull(configuration);
                return configuration;
            default:
                NetworkModule networkModule = (NetworkModule) obj;
                EventSink eventSink = (EventSink) dependencyProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter("analyticsLogger", eventSink);
                return new AnalyticsIntegrityLogger(eventSink);
        }
    }
}
