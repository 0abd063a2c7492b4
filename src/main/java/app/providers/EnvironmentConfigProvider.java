/*
 * Supplies service endpoints built from the base URL of the stored environment config.
 */
package app.providers;

import app.firebase.EnvironmentProvider;

import esign.EndpointsFactory;
import endpoints.EndpointsProvider;
import esign.Endpoints;

/**
 * Builds the service endpoints from the stored environment config.
 */
public final class EnvironmentConfigProvider implements EndpointsProvider {
    public final EnvironmentProvider environmentConfigStorage;

    public EnvironmentConfigProvider(EnvironmentProvider environmentProvider) {
        this.environmentConfigStorage = environmentProvider;
    }

    @Override
    public final Endpoints getEndpoints() {
        // Nothing is cached here: the stored config and its base URL are read on every call, not
        // once at construction.
        return EndpointsFactory.createEndpoints(this.environmentConfigStorage.getConfig().getBaseUrl());
    }
}
