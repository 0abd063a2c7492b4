/*
 * Builds a new FeatureRepository on each get() call, pulling all six dependencies from the
 * injected providers at that moment. Nothing is cached here, so whether any dependency is shared
 * is decided by the providers.
 */
package app.features;

import app.devicepolicy.TimingSource;
import app.features.gating.TalreRelListener;

public final class LoaderFactory implements providers.InstanceFactory {
    private final javax.inject.Provider<String> nameProvider;
    private final javax.inject.Provider<WebServiceClient> listProvider;
    private final javax.inject.Provider<FeatureStore> configProvider;
    private final javax.inject.Provider<TimingSource> settingsProvider;
    private final javax.inject.Provider<TalreRelListener> infoProvider;
    private final javax.inject.Provider<Integer> limitProvider;

    public LoaderFactory(javax.inject.Provider nameProvider, javax.inject.Provider listProvider, javax.inject.Provider configProvider, inject.InstanceFactory settingsProvider, providers.InstanceFactory infoProvider, providers.InstanceFactory limitProvider) {
        this.nameProvider = nameProvider;
        this.listProvider = listProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.infoProvider = infoProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public final Object get() {
        // Arguments are fetched left to right in constructor order, and the Integer from
        // limitProvider is unboxed, so a null limit throws NullPointerException.
        return new FeatureRepository(this.nameProvider.get(), this.listProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.infoProvider.get(), this.limitProvider.get().intValue());
    }
}
