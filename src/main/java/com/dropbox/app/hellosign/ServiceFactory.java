/*
 * DependencyProvider whose get builds a new AppComponents.ComponentFactory on each call. It fills
 * the factory from the primary and secondary dependencies of the SingletonComponent given at
 * construction.
 */
package com.dropbox.app.hellosign;

import provider.DependencyProvider;

final class ServiceFactory implements DependencyProvider<Object> {

    final AppComponents.SingletonComponent component;

    ServiceFactory(AppComponents.SingletonComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponents.SingletonComponent singleton = this.component;
        return new AppComponents.ComponentFactory(AppComponents.SingletonComponent.primaryDependency(singleton), AppComponents.SingletonComponent.secondaryDependency(singleton));
    }
}
