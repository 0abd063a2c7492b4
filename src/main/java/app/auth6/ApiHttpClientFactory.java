package app.auth6;

import android.content.res.AssetManager;

/**
 * Prototype-scoped factory for {@link ApiHttpClient}s.
 */
public final class ApiHttpClientFactory implements ad.b_2 {

    /**
     * Held as providers and resolved on each get, not at construction.
     */
    private final je.a_2<AssetManager> assetManager;
    private final je.a_2<MasterAccountRecord> configProvider;
    private final je.a_2<Scopes> interceptorsProvider;

    public ApiHttpClientFactory(je.a_2<AssetManager> assetManager
            , je.a_2<MasterAccountRecord> configProvider, je.a_2<Scopes> interceptorsProvider) {

        this.assetManager = assetManager;
        this.configProvider = configProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    /**
     * Nothing is cached: each call resolves all three providers and builds a new ApiHttpClient.
     */
    @Override
    public final Object get() {
        AssetManager assetManager = this.assetManager.get();
        MasterAccountRecord config = this.configProvider.get();
        Scopes interceptors = this.interceptorsProvider.get();

        return new ApiHttpClient(assetManager, config, interceptors);
    }
}
