/*
 * Hands out an AuthClient.Factory whose clients keep the system services, account record and
 * Scopes they were created with, and build a new ApiHttpClient from them each time a session is
 * requested.
 */
package app.auth6;

import android.content.res.AssetManager;

import build.BuildInfo;
import app.devicepolicy.SystemServices;

/**
 * Creates AuthClient instances.
 */
public final class ClientComponentFactory {

    /**
     * Returns a new, stateless factory on each call.
     */
    public static AuthClient.Factory create() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements AuthClient.Factory {

        @Override
        public final AuthClient create(SystemServices systemServices,
                MasterAccountRecord masterAccountRecord, Scopes scopes, BuildInfo buildInfo) {
            return new ClientImpl(systemServices, masterAccountRecord, scopes);
        }
    }

    private static final class ClientImpl implements AuthClient {
        private final SystemServices systemServices;
        private final MasterAccountRecord masterAccountRecord;
        private final Scopes scopes;

        ClientImpl(SystemServices systemServices, MasterAccountRecord masterAccountRecord,
                Scopes scopes) {
            this.systemServices = systemServices;
            this.masterAccountRecord = masterAccountRecord;
            this.scopes = scopes;
        }

        @Override
        public ApiHttpClient getSession() {
            // Assets are fetched on every call and checked for null before the ApiHttpClient
            // constructor loads the key store from them.
            AssetManager assetManager = systemServices.getAssets();
            app.logging.Preconditions.checkNotNull(assetManager);
            return new ApiHttpClient(assetManager, masterAccountRecord, scopes);
        }
    }
}
