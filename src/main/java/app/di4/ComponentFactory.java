/*
 * Produces one of three objects, chosen by kind. Kind 0 returns the settings of a SettingsProvider
 * after a null check, and kind 1 turns a version string into a user agent. Any other kind builds a
 * signatures repository from a request service and dispatchers. The first constructor takes kind
 * as given, while the second fixes it at 2.
 */
package app.di4;

import app.api.SignatureRequestService;

import app.coroutines.CacheProvider;
import app.coroutines.DispatcherSet;

import app.data.SettingsProvider;

import app.talrerel.ScopedTalreRelProvider;

import app.logging.Preconditions;

import sign.repository.impl.HelloSignSignaturesRepository;

public final class ComponentFactory implements providers.InstanceFactory {
    public final int kind;
    private final Object component;
    /**
     * Supplies a different type per kind, SettingsProvider, String or SignatureRequestService, so
     * a provider wired to the wrong kind throws ClassCastException in get.
     */
    private final javax.inject.Provider settingsProvider;

    public ComponentFactory(Object component, javax.inject.Provider settingsProvider, int kind) {
        this.kind = kind;
        this.component = component;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public final Object get() {
        Object result;
        switch (kind) {
            case 0:
                SettingsProvider settings = (SettingsProvider)settingsProvider.get();
                ScopedTalreRelProvider talreRelProvider = settings.getSettings();
                Preconditions.checkNotNull(talreRelProvider);
                result = talreRelProvider;
                break;
            case 1:
                String appVersion = (String)settingsProvider.get();
                // For example, version 1.2 gives SampleApp-Android/1.2, and a null version makes
                // concat throw NullPointerException.
                String userAgent = "SampleApp-Android/".concat(appVersion);
                Preconditions.checkNotNull(userAgent);
                result = userAgent;
                break;
            default:
                SignatureRequestService service = (SignatureRequestService)settingsProvider.get();
                // component is cast to javax.inject.Provider here, so whatever either constructor stored must
                // pass that cast.
                DispatcherSet dispatchers = (DispatcherSet)((javax.inject.Provider)component).get();
                result = new HelloSignSignaturesRepository(dispatchers, service);
        }
        return result;
    }

    public ComponentFactory(javax.inject.Provider settingsProvider, CacheProvider component) {
        kind = 2;
        this.settingsProvider = settingsProvider;
        this.component = component;
    }
}
