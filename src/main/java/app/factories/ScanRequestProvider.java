/*
 * Creates a RealNotificationTokenInteractor on each get call from four values looked up then: a
 * DispatcherSet from the CacheProvider, the SignatureRequestService, a StringSource and a
 * FeatureFlag.
 */
package app.factories;

import di.Provider;

import app.api.SignatureRequestService;

import app.common.FeatureFlag;
import app.common.StringSource;

import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;

import inject.DependencyProvider;

public final class ScanRequestProvider implements Provider {
    private final Provider<DispatcherSet> clientProvider;
    private final DependencyProvider<SignatureRequestService> sessionProvider;
    private final DependencyProvider<StringSource> analyticsProvider;
    private final DependencyProvider<FeatureFlag> settingsProvider;

    /**
     * Three parameters are raw DependencyProvider types, so their element type is not checked
     * here; a provider of the wrong type surfaces as a ClassCastException in get when its value is
     * assigned to the typed local.
     */
    public ScanRequestProvider(
      final CacheProvider clientProvider, final DependencyProvider sessionProvider, final DependencyProvider analyticsProvider, final DependencyProvider settingsProvider
    ) {
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Arguments reach the constructor in the order DispatcherSet, SignatureRequestService,
        // StringSource, FeatureFlag.
        DispatcherSet api = this.clientProvider.get();
        SignatureRequestService dispatcherSet = this.sessionProvider.get();
        StringSource session = this.analyticsProvider.get();
        FeatureFlag logger = this.settingsProvider.get();

        return new RealNotificationTokenInteractor(api, dispatcherSet, session, logger);
    }
}
