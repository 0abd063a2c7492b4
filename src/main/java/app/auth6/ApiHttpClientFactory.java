/*
 * Supplies a fresh ApiHttpClient on each get() call, reading the asset manager, account record and
 * Scopes from their providers at that moment.
 */
package app.auth6;

import android.content.res.AssetManager;

/**
 * Prototype-scoped factory for {@link ApiHttpClient}s.
 */
public final class ApiHttpClientFactory implements providers.InstanceFactory {

    private final javax.inject.Provider<AssetManager> assetManager;
    private final javax.inject.Provider<MasterAccountRecord> configProvider;
    private final javax.inject.Provider<Scopes> interceptorsProvider;

    public ApiHttpClientFactory(javax.inject.Provider<AssetManager> assetManager
            , javax.inject.Provider<MasterAccountRecord> configProvider, javax.inject.Provider<Scopes> interceptorsProvider) {

        this.assetManager = assetManager;
        this.configProvider = configProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public final Object get() {
        // Providers are read on every call, so each client loads its own key store and gets its
        // own connection pool instead of sharing one.
        AssetManager assetManager = this.assetManager.get();
        MasterAccountRecord config = this.configProvider.get();
        Scopes interceptors = this.interceptorsProvider.get();

        return new ApiHttpClient(assetManager, config, interceptors);
    }
}
